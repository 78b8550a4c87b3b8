// Stand-in for Minecraft's special item model renderers
package net.minecraft.client.renderer.special

import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.serialization.*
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

/** The unbaked renderers' codecs by their "type". */
object SpecialModelRenderers {
	val ID_MAPPER = HashMap<Identifier, MapCodec<out SpecialModelRenderer.Unbaked<*>>>()
	val CODEC = MapCodec<SpecialModelRenderer.Unbaked<*>> { json ->
		val type = Identifier.parse(json["type"].asString)
		ID_MAPPER[type]?.decode(json)?.map { it } ?: DataResult.error { "Unknown special model type $type" }
	}.codec()
}
