// Stand-in for Minecraft's menus
package net.minecraft.world.inventory

import net.minecraft.network.RegistryFriendlyByteBuf
import net.minecraft.world.entity.player.Inventory
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension

class MenuType<T : AbstractContainerMenu>(val factory: (Int, Inventory, RegistryFriendlyByteBuf) -> T) : IMenuTypeExtension<T> {
	override fun create(containerId: Int, inventory: Inventory, buffer: RegistryFriendlyByteBuf) = factory(containerId, inventory, buffer)
}

abstract class AbstractContainerMenu
