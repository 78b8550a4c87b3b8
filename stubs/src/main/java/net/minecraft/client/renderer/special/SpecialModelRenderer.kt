// Stand-in for Minecraft's special renderers
package net.minecraft.client.renderer.special

import com.mojang.blaze3d.vertex.*
import com.mojang.serialization.*
import java.util.function.Consumer
import net.minecraft.client.model.geom.*
import net.minecraft.client.renderer.*
import net.minecraft.resources.*
import net.minecraft.world.item.*
import org.joml.*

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
	/**
	 * A plain HashMap here, unlike Minecraft's id mapper.
	 */
	val ID_MAPPER = HashMap<Identifier, MapCodec<out SpecialModelRenderer.Unbaked<*>>>()
}
