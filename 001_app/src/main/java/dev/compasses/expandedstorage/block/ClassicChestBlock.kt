/*
 * Chest block with facing and half properties whose block entity holds as many slots as the
 * instance was built with.
 */
package dev.compasses.expandedstorage.block

import app.tallara.expandedstorage.block.DoubleInventoryBlock
import app.tallara.expandedstorage.block.misc.ChestType
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.*
import net.minecraft.world.level.block.entity.*
import net.minecraft.world.level.block.state.*
import net.minecraft.world.level.block.state.properties.*

class ClassicChestBlock(private val slots: Int) : DoubleInventoryBlock(BlockStateProperties.HORIZONTAL_FACING, CHEST_TYPE), EntityBlock {
	override fun newBlockEntity(pos: BlockPos, state: BlockState) = RandomizableContainerBlockEntity(pos, slots)

	companion object {
		// Stored under the name type; DoubleInventoryBlock.neighbourPos reads it to find the other
		// half.
		val CHEST_TYPE: EnumProperty<ChestType> = EnumProperty.create("type", ChestType::class.java)
	}
}
