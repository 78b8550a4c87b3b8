/*
 * Draws an item as a minecart carrying a block. Unbaked is read through CODEC, and bake builds a
 * renderer with a minecart model and texture. For each stack, extractArgument resolves the block's
 * model into a new render state, which submit draws inside the cart before drawing the cart
 * itself.
 */
package dev.compasses.expandedstorage.client.render

import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.math.Axis
import com.mojang.serialization.MapCodec
import com.mojang.serialization.codecs.RecordCodecBuilder
import java.util.function.Consumer
import net.minecraft.client.Minecraft
import net.minecraft.client.model.`object`.cart.MinecartModel
import net.minecraft.client.model.geom.ModelLayers
import net.minecraft.client.renderer.SubmitNodeCollector
import net.minecraft.client.renderer.block.BlockModelRenderState
import net.minecraft.client.renderer.block.BlockModelResolver
import net.minecraft.client.renderer.block.model.BlockDisplayContext
import net.minecraft.client.renderer.entity.AbstractMinecartRenderer
import net.minecraft.client.renderer.entity.state.MinecartRenderState
import net.minecraft.client.renderer.special.SpecialModelRenderer
import net.minecraft.resources.Identifier
import net.minecraft.util.ExtraCodecs
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.state.BlockState
import org.joml.Quaternionfc
import org.joml.Vector3fc

class SpecialMinecartItemRenderer(
	val blockState: BlockState,
	val minecartModel: MinecartModel,
	val minecartMaterial: Identifier,
	val blockTransform: Quaternionfc
) : SpecialModelRenderer<MinecartRenderState> {
	companion object {
		/**
		 * Lazy, so the model manager is looked up on first use instead of at class load; all
		 * instances share this one resolver.
		 */
		private val blockModelResolver: BlockModelResolver by lazy {
			BlockModelResolver(Minecraft.getInstance().modelManager)
		}
	}

	override fun submit(
		argument: MinecartRenderState?,
		poses: PoseStack,
		output: SubmitNodeCollector,
		lightCoords: Int,
		overlayCoords: Int,
		hasFoil: Boolean,
		outlineColor: Int
	) {
		poses.pushPose()
		// Lifts the block and the cart together by 0.375 units.
		poses.translate(0.0f, 0.375f, 0.0f)

		argument?.displayBlockModel?.let { blockModel ->
			poses.pushPose()
			// The last call on a pose stack acts on the model first: the block is turned 90° about
			// Y, moved by (-0.5, 0, 0.5), scaled to 0.75, then rotated by blockTransform.
			poses.mulPose(blockTransform)
			poses.scale(0.75f, 0.75f, 0.75f)
			poses.translate(-0.5f, 0.0f, 0.5f)
			poses.mulPose(Axis.YP.rotationDegrees(90.0f))
			blockModel.submit(poses, output, lightCoords, overlayCoords, outlineColor)
			poses.popPose()
		}

		// This comes after the block's pop, so only the cart is mirrored in X and Y.
		poses.scale(-1.0f, -1.0f, 1.0f)
		// A null argument still draws the cart, using a default state.
		val state = argument ?: MinecartRenderState()
		output.submitModel(
			minecartModel,
			state,
			poses,
			minecartModel.renderType(minecartMaterial),
			lightCoords,
			overlayCoords,
			-1,
			null,
			0,
			null
		)
		poses.popPose()
	}

	override fun getExtents(output: Consumer<Vector3fc>) {
		// Clears any pose left from earlier use, so the extents come from the default pose.
		minecartModel.resetPose()
		minecartModel.root().getExtentsForGui(PoseStack(), output)
	}

	override fun extractArgument(stack: ItemStack): MinecartRenderState {
		val state = MinecartRenderState()

		// The stack is never read, so every stack gets this renderer's block state, whose model
		// fills displayBlockModel for submit.
		blockModelResolver.update(
			state.displayBlockModel,
			blockState,
			BlockDisplayContext.create()
		)

		return state
	}

	class Unbaked(
		val blockState: BlockState,
		val transform: Quaternionfc,
	) : SpecialModelRenderer.Unbaked<MinecartRenderState> {

		companion object {
			val CODEC: MapCodec<Unbaked> = RecordCodecBuilder.mapCodec { instance ->
				instance.group(
					BlockState.CODEC.fieldOf("block")
						.forGetter { it.blockState },
					ExtraCodecs.QUATERNIONF.fieldOf("block_transform")
						.forGetter { it.transform }
				).apply(instance, ::Unbaked)
			}
		}

		override fun bake(context: SpecialModelRenderer.BakingContext): SpecialMinecartItemRenderer {
			val model = MinecartModel(context.entityModelSet().bakeLayer(ModelLayers.MINECART))
			return SpecialMinecartItemRenderer(blockState, model, AbstractMinecartRenderer.MINECART_LOCATION, transform)
		}

		override fun type(): MapCodec<out Unbaked> {
			return CODEC
		}
	}
}
