// Stand-in for Minecraft's minecart render state
package net.minecraft.client.renderer.entity.state

import net.minecraft.client.renderer.block.BlockModelRenderState

class MinecartRenderState {
	val displayBlockModel = BlockModelRenderState()
}
