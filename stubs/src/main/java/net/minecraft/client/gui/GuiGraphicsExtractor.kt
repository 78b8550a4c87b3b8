// Stand-in for Minecraft's GUI graphics
package net.minecraft.client.gui

import net.minecraft.client.renderer.*
import net.minecraft.resources.*

class GuiGraphicsExtractor {
	val blits = mutableListOf<List<Any>>()

	// Records the call; nothing is drawn.
	fun blit(pipeline: RenderPipeline, texture: Identifier, vararg values: Number) = blits.add(listOf(pipeline, texture, *values))
}
