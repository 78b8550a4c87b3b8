// Stand-in for Minecraft's model geometry
package net.minecraft.client.model.geom

import com.mojang.blaze3d.vertex.*
import java.util.function.Consumer
import net.minecraft.resources.*
import org.joml.*

class ModelPart(val min: Vector3f, val max: Vector3f) {
	val offset = Vector3f()
	fun resetPose() = offset.zero()
	fun getExtentsForGui(poses: PoseStack, output: Consumer<Vector3fc>) {
		val pose = Matrix4f(poses.last()).scale(1 / 16f).translate(offset)
		for (i in 0..7) output.accept(pose.transformPosition(Vector3f(if (i and 1 == 0) min.x else max.x, if (i and 2 == 0) min.y else max.y, if (i and 4 == 0) min.z else max.z)))
	}
}

object ModelLayers { val MINECART = Identifier.parse("minecart") }

object EntityModelSet {
	/**
	 * Gives one fixed box for MINECART and an exception for any other layer.
	 */
	fun bakeLayer(layer: Identifier) = ModelPart(Vector3f(-10f, -10f, -8f), Vector3f(10f, 0f, 8f)).takeIf { layer == ModelLayers.MINECART }!!
}
