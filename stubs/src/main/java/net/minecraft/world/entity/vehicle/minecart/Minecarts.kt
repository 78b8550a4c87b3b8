// Stand-in for Minecraft's container minecarts
package net.minecraft.world.entity.vehicle.minecart

import net.minecraft.server.level.*
import net.minecraft.world.entity.*
import net.minecraft.world.item.*

abstract class AbstractMinecartContainer(type: EntityType<*>, level: Level, size: Int) : Entity(type, level) {
	val slots = MutableList(size) { ItemStack.EMPTY }
	fun getItemStacks() = slots
	fun clearContent() = slots.fill(ItemStack.EMPTY)
}

class MinecartChest(type: EntityType<MinecartChest>, level: Level) : AbstractMinecartContainer(type, level, 27)
