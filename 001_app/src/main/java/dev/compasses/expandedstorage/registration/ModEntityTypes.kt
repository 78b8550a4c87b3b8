package dev.compasses.expandedstorage.registration

import dev.compasses.expandedstorage.entity.ChestMinecart
import net.minecraft.world.entity.EntityType

object ModEntityTypes {
    val WOOD_CHEST_MINECART = chestMinecart(27)
    val IRON_CHEST_MINECART = chestMinecart(54)
    val MINECARTS = listOf(WOOD_CHEST_MINECART, IRON_CHEST_MINECART)

    private fun chestMinecart(slots: Int) = EntityType<ChestMinecart> { type, level -> ChestMinecart(type, level, slots) }
}
