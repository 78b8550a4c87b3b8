/*
 * Chest minecart whose whole inventory can be overwritten from a list.
 */
package dev.compasses.expandedstorage.entity

import net.minecraft.server.level.*
import net.minecraft.world.entity.*
import net.minecraft.world.entity.vehicle.minecart.*
import net.minecraft.world.item.*

class ChestMinecart(type: EntityType<ChestMinecart>, level: Level, slots: Int) : AbstractMinecartContainer(type, level, slots) {
	// 30 stacks into 27 slots returns 27 and ignores the rest; slots past the end of a short list
	// are emptied.
	fun replaceInventory(stacks: List<ItemStack>): Int {
		val slots = getItemStacks()
		for (i in slots.indices) slots[i] = stacks.getOrElse(i) { ItemStack.EMPTY }
		return minOf(stacks.size, slots.size)
	}
}
