// Stand-in for Minecraft's model geometry
package net.minecraft.client.model.geom

import com.mojang.blaze3d.vertex.PoseStack
import java.util.function.Consumer
import net.minecraft.resources.Identifier
import org.joml.*

/** A box in model units (1/16 block) under an offset pose that resetPose restores. */
class ModelPart(val min: Vector3f, val max: Vector3f) {
	var x = 0f
	var y = 0f
	var z = 0f
	fun resetPose() = run { x = 0f; y = 0f; z = 0f }
	fun getExtentsForGui(poses: PoseStack, output: Consumer<Vector3fc>) {
		val pose = Matrix4f(poses.last()).translate(x / 16, y / 16, z / 16).scale(1 / 16f)
		for (i in 0..7) output.accept(pose.transformPosition(Vector3f(if (i and 1 == 0) min.x else max.x, if (i and 2 == 0) min.y else max.y, if (i and 4 == 0) min.z else max.z)))
	}
}

data class ModelLayerLocation(val model: Identifier, val layer: String)

object ModelLayers {
	val MINECART = ModelLayerLocation(Identifier.parse("minecart"), "main")
}

object EntityModelSet {
	fun bakeLayer(layer: ModelLayerLocation) = ModelPart(Vector3f(-10f, -10f, -8f), Vector3f(10f, 0f, 8f)).takeIf { layer == ModelLayers.MINECART }!!
}
