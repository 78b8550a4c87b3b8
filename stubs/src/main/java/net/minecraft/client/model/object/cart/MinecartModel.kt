// Stand-in for Minecraft's minecart model
package net.minecraft.client.model.`object`.cart

import net.minecraft.client.model.geom.ModelPart
import net.minecraft.client.renderer.RenderType
import net.minecraft.resources.Identifier

class MinecartModel(val root: ModelPart) {
	fun root() = root
	fun resetPose() = root.resetPose()
	fun renderType(texture: Identifier) = RenderType(texture)
}
