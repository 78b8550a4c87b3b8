// Stand-in for Minecraft's renderer
package net.minecraft.client.renderer

import com.mojang.blaze3d.vertex.*
import net.minecraft.resources.*
import net.minecraft.world.level.block.state.*
import org.joml.*

class SubmitNodeCollector {
	val submitted = mutableListOf<Pair<Any, Matrix4f>>()

	// Records render type and pose copy; ignores model, state and extras.
	fun submitModel(model: Any, state: Any, poses: PoseStack, renderType: RenderType, vararg values: Any?) = submitted.add(renderType to Matrix4f(poses.last()))

	fun submitBlockModel(state: BlockState, poses: PoseStack) = submitted.add(state to Matrix4f(poses.last()))
}

data class RenderType(val texture: Identifier)

data class RenderPipeline(val name: String)

object RenderPipelines { val GUI_TEXTURED = RenderPipeline("gui_textured") }
