// Stand-in for Minecraft's minecart model
package net.minecraft.client.model.`object`.cart

import net.minecraft.client.model.geom.*
import net.minecraft.client.renderer.*
import net.minecraft.resources.*

class MinecartModel(val root: ModelPart) {
	fun root() = root
	fun resetPose() = root.resetPose()
	// Wraps just the texture here.
	fun renderType(texture: Identifier) = RenderType(texture)
}
