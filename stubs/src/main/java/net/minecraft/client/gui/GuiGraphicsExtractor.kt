// Stand-in for Minecraft's GUI graphics, recording blits
package net.minecraft.client.gui

import net.minecraft.client.renderer.RenderPipeline
import net.minecraft.resources.Identifier

class GuiGraphicsExtractor {
	val blits = mutableListOf<List<Any>>()

	fun blit(pipeline: RenderPipeline, texture: Identifier, x: Int, y: Int, u: Float, v: Float, width: Int, height: Int, textureWidth: Int, textureHeight: Int, color: Int) {
		blits += listOf(pipeline, texture, x, y, u, v, width, height, textureWidth, textureHeight, color)
	}
}
