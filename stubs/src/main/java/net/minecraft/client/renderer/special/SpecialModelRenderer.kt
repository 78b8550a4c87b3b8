// Stand-in for Minecraft's special item model renderers
package net.minecraft.client.renderer.special

import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.serialization.MapCodec
import java.util.function.Consumer
import net.minecraft.client.model.geom.EntityModelSet
import net.minecraft.client.renderer.SubmitNodeCollector
import net.minecraft.resources.Identifier
import net.minecraft.world.item.ItemStack
import org.joml.Vector3fc

interface SpecialModelRenderer<T> {
	fun submit(argument: T?, poses: PoseStack, output: SubmitNodeCollector, lightCoords: Int, overlayCoords: Int, hasFoil: Boolean, outlineColor: Int)
	fun getExtents(output: Consumer<Vector3fc>)
	fun extractArgument(stack: ItemStack): T?

	interface Unbaked<T> {
		fun bake(context: BakingContext): SpecialModelRenderer<T>?
		fun type(): MapCodec<out Unbaked<T>>
	}

	class BakingContext(val entityModelSet: EntityModelSet) {
		fun entityModelSet() = entityModelSet
	}
}

object SpecialModelRenderers {
	val ID_MAPPER = HashMap<Identifier, MapCodec<out SpecialModelRenderer.Unbaked<*>>>()
}
