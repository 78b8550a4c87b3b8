package dev.compasses.expandedstorage.registration

import dev.compasses.expandedstorage.block.ClassicChestBlock
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity

object ModBlocks {
    val WOOD_CHEST = ClassicChestBlock(27)
    val IRON_CHEST = ClassicChestBlock(54)
    val CHEST_ENTITY_TYPE = BlockEntityType<RandomizableContainerBlockEntity>()
}
