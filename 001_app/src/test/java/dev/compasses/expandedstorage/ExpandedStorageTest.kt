package dev.compasses.expandedstorage

import app.tallara.expandedstorage.block.misc.ChestType.*
import app.tallara.expandedstorage.recipe.*
import com.google.gson.JsonParser
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.serialization.*
import dev.compasses.expandedstorage.block.ClassicChestBlock
import dev.compasses.expandedstorage.client.render.SpecialMinecartItemRenderer
import dev.compasses.expandedstorage.client.screen.TexturedRect
import dev.compasses.expandedstorage.entity.ChestMinecart
import dev.compasses.expandedstorage.item.ToolUsageResult.*
import dev.compasses.expandedstorage.registration.*
import java.nio.file.*
import net.minecraft.client.gui.GuiGraphicsExtractor
import net.minecraft.client.model.geom.EntityModelSet
import net.minecraft.client.renderer.*
import net.minecraft.client.renderer.special.*
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier
import net.minecraft.server.level.*
import net.minecraft.world.entity.*
import net.minecraft.world.entity.vehicle.minecart.MinecartChest
import net.minecraft.world.item.*
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity
import net.minecraft.world.level.block.state.properties.*
import net.neoforged.bus.api.BusBuilder
import net.neoforged.neoforge.client.event.RegisterSpecialModelRendererEvent
import net.neoforged.neoforge.common.NeoForge
import net.neoforged.neoforge.event.AddServerReloadListenersEvent
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.*
import net.neoforged.neoforge.registries.RegisterEvent
import org.joml.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class ExpandedStorageTest {
	companion object {
		init {
			val modBus = BusBuilder.builder().build()
			ExpandedStorage(modBus)
			modBus.post(RegisterEvent())
			modBus.post(RegisterSpecialModelRendererEvent())
		}

		fun <T> decode(codec: Codec<T>, json: String) = codec.parse(JsonOps.INSTANCE, JsonParser.parseString(json))
		fun recipe(input: String, output: String) = """{"tool": "minecraft:diamond", "input": "minecraft:$input", "output": "$output"}"""
	}

	val level = ServerLevel()
	val player = ServerPlayer(level)
	val halves = listOf(BlockPos(0, 0, 0), BlockPos(1, 0, 0))
	val toWoodCart = decode(EntityConversionRecipe.CODEC, recipe("chest_minecart", "expandedstorage:wood_chest_minecart")).getOrThrow()

	init { // A vanilla double chest facing north; its halves hold one and two diamonds.
		for ((i, pos) in halves.withIndex()) {
			level.setBlockAndUpdate(pos, Blocks.CHEST.defaultBlockState().setValue(BlockStateProperties.CHEST_TYPE, ChestType.entries[i + 1]))
			contents(pos)[0] = ItemStack(Items.DIAMOND, i + 1)
		}
	}

	fun contents(pos: BlockPos) = (level.getBlockEntity(pos) as RandomizableContainerBlockEntity).getItems()
	fun convert(output: String, tool: ItemStack, half: Int = 0, by: ServerPlayer = player) = decode(BlockConversionRecipe.CODEC, recipe("chest", output))
		.getOrThrow().process(level, by, tool, level.getBlockState(halves[half]), halves[half])
	fun cart(stacks: Int, slots: Int = 27) = (if (slots == 27) MinecartChest(EntityType.CHEST_MINECART, level) else ChestMinecart(ModEntityTypes.IRON_CHEST_MINECART, level, slots))
		.also { cart -> repeat(stacks) { cart.getItemStacks()[it] = ItemStack(Items.IRON_INGOT, it + 1) }; level.addFreshEntity(cart) }

	@Test
	fun blockConversion() {
		val tool = ItemStack(Items.DIAMOND, 3)
		assertEquals(SUCCESS, convert("expandedstorage:iron_chest", tool))
		val chests = listOf(LEFT, RIGHT).map { ModBlocks.IRON_CHEST.defaultBlockState().setValue(ClassicChestBlock.CHEST_TYPE, it) }
		assertEquals(listOf(chests, listOf(1, 2), 1), listOf(halves.map(level::getBlockState), halves.map { contents(it)[0].count }, tool.count))
	}

	@Test
	fun blockConversionRules() {
		val chest = level.getBlockState(halves[0])
		assertEquals(NOT_ENOUGH_UPGRADES to chest, convert("expandedstorage:iron_chest", ItemStack(Items.DIAMOND)) to level.getBlockState(halves[0]))
		val mutator = ItemStack(ModItems.STORAGE_MUTATOR)
		assertEquals(SUCCESS to 1, convert("expandedstorage:iron_chest", mutator) to mutator.count)
		// The mod's double chest pairs through neighbourPos, from its right half; infinite materials use nothing up.
		val tool = ItemStack(Items.DIAMOND)
		assertEquals(SUCCESS to 1, convert("expandedstorage:wood_chest", tool, 1, ServerPlayer(level, true)) to tool.count)
		assertEquals(listOf(ModBlocks.WOOD_CHEST to 1, ModBlocks.WOOD_CHEST to 2), halves.map { level.getBlockState(it).block to contents(it)[0].count })
		level.removeBlockEntity(halves[0])
		assertEquals(FAIL, convert("minecraft:chest", ItemStack(Items.DIAMOND, 2)))
	}

	@Test
	fun entityConversion() {
		val old = cart(5).apply { snapTo(Vec3(2.5, 1.0, 3.5), 90f, 0f); deltaMovement = Vec3(0.25, 0.0, 0.0); customName = Component.literal("Ore") }
		val tool = ItemStack(Items.DIAMOND, 2)
		assertEquals(SUCCESS, toWoodCart.process(level, player, tool, old))
		val new = level.getAllEntities().single() as ChestMinecart
		assertEquals(listOf(ModEntityTypes.WOOD_CHEST_MINECART, old.position(), old.deltaMovement, old.customName, 90f, (1..5).toList(), 1),
			listOf(new.type, new.position(), new.deltaMovement, new.customName, new.yRot, new.getItemStacks().take(5).map { it.count }, tool.count))
	}

	@Test
	fun entityConversionRules() {
		assertTrue(decode(EntityConversionRecipe.CODEC, recipe("chest_minecart", "minecraft:chest_minecart")).isError)
		val mutator = ItemStack(ModItems.STORAGE_MUTATOR)
		assertEquals(SUCCESS to 1, toWoodCart.process(level, player, mutator, cart(30, 54)) to mutator.count)
		val dropped = level.getAllEntities().filterIsInstance<ItemEntity>()
		assertEquals(listOf(28, 29, 30), dropped.map { it.item.count })
		assertEquals(27, level.getAllEntities().filterIsInstance<ChestMinecart>().single().getItemStacks().count { !it.isEmpty })
		assertEquals(FAIL to 1, toWoodCart.process(level, player, mutator, dropped[0]) to mutator.count)
	}

	@Test
	fun startLoadsRecipesAndConvertsOnToolUse(@TempDir pack: Path) {
		for ((folder, json) in listOf("block" to recipe("chest", "expandedstorage:wood_chest"), "entity" to recipe("chest_minecart", "expandedstorage:iron_chest_minecart")))
			Files.writeString(Files.createDirectories(pack.resolve("data/test/${folder}_conversion")).resolve("a.json"), json)
		NeoForge.EVENT_BUS.post(AddServerReloadListenersEvent()).listeners.values.forEach { it.reload(pack) }
		player.mainHandItem = ItemStack(Items.IRON_INGOT, 2)
		assertEquals(false to Blocks.CHEST, NeoForge.EVENT_BUS.post(RightClickBlock(player, halves[0])).isCanceled to level.getBlockState(halves[0]).block)
		player.mainHandItem = ItemStack(Items.DIAMOND, 3)
		val click = NeoForge.EVENT_BUS.post(RightClickBlock(player, halves[0]))
		assertEquals(listOf(true, SUCCESS.name, ModBlocks.WOOD_CHEST), listOf(click.isCanceled, click.cancellationResult.name, level.getBlockState(halves[1]).block))
		assertTrue(NeoForge.EVENT_BUS.post(EntityInteract(player, cart(1))).isCanceled)
		assertEquals(ModEntityTypes.IRON_CHEST_MINECART, level.getAllEntities().single().type)
	}

	@Test
	fun minecartItemRenderer() {
		val model = """{"type": "expandedstorage:minecart", "block": {"Name": "expandedstorage:wood_chest"}, "block_transform": [0.70710677, 0, 0, 0.70710677]}"""
		val renderer = decode(SpecialModelRenderers.CODEC, model).getOrThrow().bake(SpecialModelRenderer.BakingContext(EntityModelSet)) as SpecialMinecartItemRenderer
		val draw = { extract: Boolean -> SubmitNodeCollector().also { renderer.submit(renderer.extractArgument(ItemStack.EMPTY).takeIf { extract }, PoseStack(), it, 0, 0, false, 0) }.submitted }
		val (block, cart) = draw(true)
		val turn = Math.PI.toFloat() / 2
		assertEquals(ModBlocks.WOOD_CHEST.defaultBlockState(), block.first)
		assertTrue(Matrix4f().translate(0f, 0.375f, 0f).rotateX(turn).scale(0.75f).translate(-0.5f, 0f, 0.5f).rotateY(turn).equals(block.second, 1e-6f))
		assertTrue(Matrix4f().translate(0f, 0.375f, 0f).scale(-1f, -1f, 1f).equals(cart.second, 1e-6f))
		assertEquals(listOf(cart), draw(false))
		val extents = { mutableListOf<Vector3fc>().also { renderer.getExtents(it::add) } }
		val defaultPose = extents()
		renderer.minecartModel.root().x = 8f
		assertEquals(defaultPose, extents())
	}

	@Test
	fun texturedRectBlitsItsRegion() {
		val graphics = GuiGraphicsExtractor()
		TexturedRect(Identifier.parse("gui.png"), 1, 2, 3, 4, 5f, 6f, 7, 8).render(graphics)
		assertEquals(listOf(RenderPipelines.GUI_TEXTURED, Identifier.parse("gui.png"), 1, 2, 5f, 6f, 3, 4, 7, 8, -1), graphics.blits.single())
	}
}
