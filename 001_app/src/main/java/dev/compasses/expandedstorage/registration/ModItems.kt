package dev.compasses.expandedstorage.registration

import net.minecraft.world.item.Item

object ModItems {
    val STORAGE_MUTATOR = Item()
}
