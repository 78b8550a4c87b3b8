// Stand-in for NeoForge's menu extensions
package net.neoforged.neoforge.common.extensions

import net.minecraft.network.*
import net.minecraft.world.entity.player.*
import net.minecraft.world.inventory.*

object IMenuTypeExtension { fun <T : AbstractContainerMenu> create(factory: (Int, Inventory, RegistryFriendlyByteBuf) -> T) = MenuType(factory) }

interface IMenuProviderExtension { fun writeClientSideData(menu: AbstractContainerMenu, buffer: RegistryFriendlyByteBuf) {} }
