// Stand-in for Minecraft's renderer, recording submissions
package net.minecraft.client.renderer

import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.resources.Identifier
import net.minecraft.world.level.block.state.BlockState
import org.joml.Matrix4f

class SubmitNodeCollector {
	val submitted = mutableListOf<Pair<Any, Matrix4f>>()

	fun submitModel(
		model: Any, state: Any, poses: PoseStack, renderType: RenderType, lightCoords: Int, overlayCoords: Int,
		tintColor: Int, sprite: Any?, outlineColor: Int, crumbling: Any?
	) = submitted.add(renderType to Matrix4f(poses.last()))

	fun submitBlockModel(state: BlockState, poses: PoseStack) = submitted.add(state to Matrix4f(poses.last()))
}

data class RenderType(val texture: Identifier)

data class RenderPipeline(val name: String)

object RenderPipelines {
	val GUI_TEXTURED = RenderPipeline("gui_textured")
}
