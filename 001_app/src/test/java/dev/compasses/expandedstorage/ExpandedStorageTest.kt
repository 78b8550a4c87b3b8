/*
 * Checks neighbourPos over every chest type, and replaceInventory given more stacks than slots.
 */
package dev.compasses.expandedstorage

import app.tallara.expandedstorage.block.DoubleInventoryBlock
import app.tallara.expandedstorage.block.misc.ChestType
import dev.compasses.expandedstorage.block.ClassicChestBlock
import dev.compasses.expandedstorage.entity.ChestMinecart
import dev.compasses.expandedstorage.registration.*
import net.minecraft.core.*
import net.minecraft.server.level.*
import net.minecraft.world.item.*
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ExpandedStorageTest {
	/**
	 * The expected values mean the default state faces north: LEFT's partner is one block east
	 * (+x), RIGHT's is one block west (-x), and SINGLE has none.
	 */
	@Test
	fun neighbourPosIsTheOtherHalf() = assertEquals(listOf(null, BlockPos(1, 0, 0), BlockPos(-1, 0, 0)),
		ChestType.entries.map { DoubleInventoryBlock.neighbourPos(ModBlocks.WOOD_CHEST.defaultBlockState().setValue(ClassicChestBlock.CHEST_TYPE, it), BlockPos(0, 0, 0)) })

	/**
	 * 30 diamonds into a 27-slot cart must report only the 27 placed.
	 */
	@Test
	fun replaceInventoryOverflow() = assertEquals(27, ChestMinecart(ModEntityTypes.WOOD_CHEST_MINECART, ServerLevel(), 27).replaceInventory(List(30) { ItemStack(Items.DIAMOND) }))
}
