// Stand-in for Minecraft's render state
package net.minecraft.client.renderer.entity.state

import net.minecraft.client.renderer.block.*

class MinecartRenderState { val displayBlockModel = BlockModelRenderState() }
