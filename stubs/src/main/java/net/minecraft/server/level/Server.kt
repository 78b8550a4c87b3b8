// Stand-in for Minecraft's server level and player
package net.minecraft.server.level

import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

class ServerLevel : Level()

class ServerPlayer(val level: ServerLevel, val creative: Boolean = false) {
	var mainHandItem = ItemStack.EMPTY
	fun level() = level
	fun hasInfiniteMaterials() = creative
}
