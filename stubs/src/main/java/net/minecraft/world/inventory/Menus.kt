// Stand-in for Minecraft's menus
package net.minecraft.world.inventory

import net.minecraft.network.*
import net.minecraft.world.entity.player.*

class MenuType<T : AbstractContainerMenu>(val factory: (Int, Inventory, RegistryFriendlyByteBuf) -> T) {
	fun create(containerId: Int, inventory: Inventory, buffer: RegistryFriendlyByteBuf) = factory(containerId, inventory, buffer)
}

abstract class AbstractContainerMenu
