// Stand-in for Minecraft's PoseStack, on JOML
package com.mojang.blaze3d.vertex

import org.joml.*

class PoseStack : Matrix4fStack(16) {
	fun last(): Matrix4f = this
	fun pushPose() = pushMatrix()
	fun popPose() = popMatrix()
	fun mulPose(rotation: Quaternionfc) = rotate(rotation)
}
