/*
 * Sets up the mod on construction by adding listeners to the mod bus and the NeoForge game bus.
 * Registration puts the two chest blocks, the mutator item and the two chest minecart types into
 * their registries, and a special renderer codec under minecart. Each server reload runs two JSON
 * listeners that swap in fresh block and entity conversion recipe lists. A server-side right-click
 * on a block or entity then runs the first recipe whose tool and input match, and finish turns its
 * outcome into a cancelled event.
 */
package dev.compasses.expandedstorage

import app.tallara.expandedstorage.recipe.*
import dev.compasses.expandedstorage.client.render.SpecialMinecartItemRenderer
import dev.compasses.expandedstorage.item.ToolUsageResult
import dev.compasses.expandedstorage.registration.*
import net.minecraft.core.registries.Registries
import net.minecraft.resources.Identifier
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener
import net.minecraft.world.InteractionResult
import net.neoforged.bus.api.IEventBus
import net.neoforged.neoforge.common.*

@Mod(ExpandedStorage.MOD_ID)
class ExpandedStorage(modBus: IEventBus) {
	// Each reload replaces these lists wholesale and never merges them; until the first reload
	// both are empty, so no interaction converts anything.
	private var blockRecipes: Collection<BlockConversionRecipe> = listOf()
	private var entityRecipes: Collection<EntityConversionRecipe> = listOf()

	init {
		modBus.addListener(RegisterEvent::class.java) {
			it.register(Registries.BLOCK, id("wood_chest")) { ModBlocks.WOOD_CHEST }
			it.register(Registries.BLOCK, id("iron_chest")) { ModBlocks.IRON_CHEST }
			it.register(Registries.ITEM, id("storage_mutator")) { ModItems.STORAGE_MUTATOR }
			it.register(Registries.ENTITY_TYPE, id("wood_chest_minecart")) { ModEntityTypes.WOOD_CHEST_MINECART }
			it.register(Registries.ENTITY_TYPE, id("iron_chest_minecart")) { ModEntityTypes.IRON_CHEST_MINECART }
		}
		modBus.addListener(RegisterSpecialModelRendererEvent::class.java) { it.register(id("minecart"), SpecialMinecartItemRenderer.Unbaked.CODEC) }

		val recipeListeners = listOf(
			ConversionRecipeListenerConstructor(id("block_conversion"), "block_conversion", BlockConversionRecipe.CODEC) { blockRecipes = it },
			ConversionRecipeListenerConstructor(id("entity_conversion"), "entity_conversion", EntityConversionRecipe.CODEC) { entityRecipes = it },
		)
		NeoForge.EVENT_BUS.addListener(AddServerReloadListenersEvent::class.java) { event ->
			recipeListeners.forEach { event.addListener(it.listenerId, it.reloadListener()) }
		}

		NeoForge.EVENT_BUS.addListener(PlayerInteractEvent.RightClickBlock::class.java) { event ->
			val level = event.level as? ServerLevel ?: return@addListener
			// Recipes are tried in load order, and the first whose tool accepts the held stack and
			// whose input matches wins; with no match the event is neither cancelled nor given a
			// result.
			blockRecipes.firstOrNull { it.tool.test(event.itemStack) && it.input.matches(level, event.pos) }
				?.let { finish(event, it.process(level, event.entity, event.itemStack, level.getBlockState(event.pos), event.pos)) }
		}
		NeoForge.EVENT_BUS.addListener(PlayerInteractEvent.EntityInteract::class.java) { event ->
			val level = event.level as? ServerLevel ?: return@addListener
			entityRecipes.firstOrNull { it.tool.test(event.itemStack) && it.input.matches(event.target.type) }
				?.let { finish(event, it.process(level, event.entity, event.itemStack, event.target)) }
		}
	}

	private fun finish(event: PlayerInteractEvent, result: ToolUsageResult) {
		// Every result other than SUCCESS, NOT_ENOUGH_UPGRADES included, becomes FAIL, and the
		// event is cancelled either way.
		event.cancellationResult = if (result == ToolUsageResult.SUCCESS) InteractionResult.SUCCESS else InteractionResult.FAIL
		event.isCanceled = true
	}

	private fun <Recipe> ConversionRecipeListenerConstructor<Recipe>.reloadListener() =
		object : SimpleJsonResourceReloadListener<Recipe>(recipeCodec, recipeName) {
			override fun apply(values: Map<Identifier, Recipe>) = recipeConsumer.accept(values.values)
		}

	companion object {
		const val MOD_ID = "expandedstorage"

		fun id(path: String) = Identifier.fromNamespaceAndPath(MOD_ID, path)
	}
}
