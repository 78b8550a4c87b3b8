/*
 * Holds one textured rectangle on screen and draws it with a single blit.
 */
package dev.compasses.expandedstorage.client.screen

import net.minecraft.client.gui.GuiGraphicsExtractor
import net.minecraft.client.renderer.RenderPipelines
import net.minecraft.resources.Identifier
import net.minecraft.util.ARGB

data class TexturedRect(
	private val texture: Identifier,
	private val x: Int,
	private val y: Int,
	private val width: Int,
	private val height: Int,
	private val textureX: Float,
	private val textureY: Float,
	private val textureWidth: Int,
	private val textureHeight: Int,
) {
	fun render(graphics: GuiGraphicsExtractor) {
		// Draws width by height pixels at (x, y), starting at (textureX, textureY) in a texture
		// taken as textureWidth by textureHeight, with an opaque white tint.
		graphics.blit(
			RenderPipelines.GUI_TEXTURED,
			texture,
			x,
			y,
			textureX,
			textureY,
			width,
			height,
			textureWidth,
			textureHeight,
			ARGB.white(255)
		)
	}
}
