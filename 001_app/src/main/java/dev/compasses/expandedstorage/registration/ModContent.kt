/*
 * Single instances of the mod's item, chest blocks and chest minecart types, 27 or 54 slots each,
 * which ExpandedStorage registers.
 */
package dev.compasses.expandedstorage.registration

import dev.compasses.expandedstorage.block.ClassicChestBlock
import dev.compasses.expandedstorage.entity.ChestMinecart
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Item

object ModItems { val STORAGE_MUTATOR = Item() }

object ModBlocks {
	val WOOD_CHEST = ClassicChestBlock(27)
	val IRON_CHEST = ClassicChestBlock(54)
}

object ModEntityTypes {
	val WOOD_CHEST_MINECART = chestMinecart(27)
	val IRON_CHEST_MINECART = chestMinecart(54)
	val MINECARTS = listOf(WOOD_CHEST_MINECART, IRON_CHEST_MINECART)

	/**
	 * The factory captures slots, so every cart of a type gets that count.
	 */
	private fun chestMinecart(slots: Int) = EntityType<ChestMinecart> { type, level -> ChestMinecart(type, level, slots) }
}
