package dev.compasses.expandedstorage

import dev.compasses.expandedstorage.block.ClassicChestBlock
import dev.compasses.expandedstorage.entity.ChestMinecart
import dev.compasses.expandedstorage.registration.*
import java.nio.file.*
import net.minecraft.core.BlockPos
import net.minecraft.server.level.*
import net.minecraft.world.InteractionResult.*
import net.minecraft.world.entity.*
import net.minecraft.world.entity.vehicle.minecart.*
import net.minecraft.world.item.*
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity
import net.minecraft.world.level.block.state.properties.*
import net.neoforged.bus.api.BusBuilder
import net.neoforged.neoforge.common.*
import net.neoforged.neoforge.common.PlayerInteractEvent.*
import org.joml.Vector3d
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class ExpandedStorageTest {
	companion object {
		init {
			BusBuilder.builder().build().let { ExpandedStorage(it); it.post(RegisterEvent()) }
		}
	}

	@TempDir
	lateinit var pack: Path
	val level = ServerLevel()
	val player = ServerPlayer(level)

	fun load(kind: String, input: String, output: String) {
		val json = """{"tool": ["minecraft:diamond", "expandedstorage:storage_mutator"], "input": "$input", "output": "$output"}"""
		Files.writeString(Files.createDirectories(pack.resolve("data/test/$kind")).resolve("a.json"), json)
		NeoForge.EVENT_BUS.post(AddServerReloadListenersEvent()).listeners.values.forEach { it.reload(pack) }
	}
	fun use(tool: Item, count: Int, on: Entity? = null, by: ServerPlayer = player) = by.apply { mainHandItem = ItemStack(tool, count) }
		.let { NeoForge.EVENT_BUS.post(if (on == null) RightClickBlock(it, BlockPos(0, 0, 0)) else EntityInteract(it, on)).run { cancellationResult.takeIf { isCanceled } } }

	@Test
	fun doubleChestConversion() {
		val halves = listOf(BlockPos(0, 0, 0), BlockPos(1, 0, 0))
		val items = { pos: BlockPos -> (level.getBlockEntity(pos) as RandomizableContainerBlockEntity).getItems() }
		for ((i, pos) in halves.withIndex()) {
			level.setBlockAndUpdate(pos, Blocks.CHEST.defaultBlockState().setValue(BlockStateProperties.CHEST_TYPE, ChestType.entries[i + 1]))
			items(pos)[0] = ItemStack(Items.DIAMOND, i + 1)
		}
		val chests = { halves.map { listOf(level.getBlockState(it).block, level.getBlockState(it).getValue(ClassicChestBlock.CHEST_TYPE).name, items(it)[0].count) } }
		load("block_conversion", "minecraft:chest", "expandedstorage:iron_chest")
		// A stack no recipe's tool matches leaves the event alone; one tool is too few for two halves and changes nothing.
		assertEquals(listOf(null, FAIL, Blocks.CHEST, 1), listOf(use(Items.IRON_INGOT, 2), use(Items.DIAMOND, 1), level.getBlockState(halves[0]).block, player.mainHandItem.count))
		assertEquals(listOf(SUCCESS, 1), listOf(use(Items.DIAMOND, 3), player.mainHandItem.count))
		assertEquals(listOf(listOf(ModBlocks.IRON_CHEST, "LEFT", 1), listOf(ModBlocks.IRON_CHEST, "RIGHT", 2)), chests())
		// The mod's double chest converts both halves through neighbourPos; the mutator and infinite materials use nothing up.
		load("block_conversion", "expandedstorage:iron_chest", "expandedstorage:wood_chest")
		assertEquals(listOf(SUCCESS, 1), listOf(use(ModItems.STORAGE_MUTATOR, 1), player.mainHandItem.count))
		assertEquals(listOf(listOf(ModBlocks.WOOD_CHEST, "LEFT", 1), listOf(ModBlocks.WOOD_CHEST, "RIGHT", 2)), chests())
		load("block_conversion", "expandedstorage:wood_chest", "expandedstorage:iron_chest")
		val creative = ServerPlayer(level, true)
		assertEquals(listOf(SUCCESS, 1, ModBlocks.IRON_CHEST), listOf(use(Items.DIAMOND, 1, by = creative), creative.mainHandItem.count, level.getBlockState(halves[1]).block))
		load("block_conversion", "expandedstorage:iron_chest", "expandedstorage:wood_chest")
		level.removeBlockEntity(halves[1])
		assertEquals(listOf(FAIL, ModBlocks.IRON_CHEST), listOf(use(Items.DIAMOND, 2), level.getBlockState(halves[0]).block))
	}

	@Test
	fun chestMinecartConversion() {
		load("entity_conversion", "minecraft:chest_minecart", "expandedstorage:iron_chest_minecart")
		val old = MinecartChest(EntityType.CHEST_MINECART, level).apply { getItemStacks()[4] = ItemStack(Items.DIAMOND, 5); snapTo(Vector3d(2.5, 1.0, 3.5), 90f, 0f) }
		old.deltaMovement = Vector3d(1.0, 0.0, 0.0)
		old.customName = Component.literal("Ore")
		level.addFreshEntity(old)
		assertEquals(listOf(SUCCESS, 1), listOf(use(Items.DIAMOND, 2, old), player.mainHandItem.count))
		val new = level.getAllEntities().single() as ChestMinecart
		assertEquals(listOf(ModEntityTypes.IRON_CHEST_MINECART, old.position(), old.deltaMovement, old.customName, 5),
			listOf(new.type, new.position(), new.deltaMovement, new.customName, new.getItemStacks()[4].count))
		// A 54-slot cart's stacks 27 to 29 do not fit a 27-slot one and drop; the mutator is not used up.
		load("entity_conversion", "expandedstorage:iron_chest_minecart", "expandedstorage:wood_chest_minecart")
		val big = ChestMinecart(ModEntityTypes.IRON_CHEST_MINECART, level, 54).apply { repeat(30) { getItemStacks()[it] = ItemStack(Items.DIAMOND, it + 1) } }
		level.addFreshEntity(big)
		assertEquals(listOf(SUCCESS, 1), listOf(use(ModItems.STORAGE_MUTATOR, 1, big), player.mainHandItem.count))
		val dropped = level.getAllEntities().filterIsInstance<ItemEntity>()
		assertEquals(listOf(28, 29, 30), dropped.map { it.item.count })
		// Any other entity gives FAIL and uses nothing; an output that is not one of the mod's carts is refused.
		load("entity_conversion", "minecraft:item", "expandedstorage:wood_chest_minecart")
		assertEquals(listOf(FAIL, 2), listOf(use(Items.DIAMOND, 2, dropped[0]), player.mainHandItem.count))
		assertThrows(IllegalStateException::class.java) { load("entity_conversion", "minecraft:chest_minecart", "minecraft:chest_minecart") }
	}
}
