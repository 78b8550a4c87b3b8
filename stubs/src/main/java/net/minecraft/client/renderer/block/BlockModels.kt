// Stand-in for Minecraft's block models
package net.minecraft.client.renderer.block

import com.mojang.blaze3d.vertex.*
import net.minecraft.client.*
import net.minecraft.client.renderer.*
import net.minecraft.client.renderer.block.model.*
import net.minecraft.world.level.block.*
import net.minecraft.world.level.block.state.*

class BlockModelRenderState {
	var state: BlockState? = null
	// Ignores light, overlay and outline; a null state submits nothing.
	fun submit(poses: PoseStack, output: SubmitNodeCollector, lightCoords: Int, overlayCoords: Int, outlineColor: Int) = state?.let { output.submitBlockModel(it, poses) }
}

class BlockModelResolver(modelManager: ModelManager) {
	fun update(renderState: BlockModelRenderState, state: BlockState, context: BlockDisplayContext) = state.takeIf { it.block !== Blocks.AIR }.let { renderState.state = it }
}

class BuiltInBlockModels {
	class Builder {
		val models = LinkedHashMap<BlockState, BlockModel.Unbaked>()
		fun build(): Map<BlockState, BlockModel.Unbaked> = models.toMap()
	}
}
