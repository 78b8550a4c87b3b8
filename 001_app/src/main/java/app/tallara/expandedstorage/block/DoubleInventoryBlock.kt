/*
 * Locates the other half of a two-block chest from the state's facing and chest type.
 */
package app.tallara.expandedstorage.block

import app.tallara.expandedstorage.block.misc.ChestType
import dev.compasses.expandedstorage.block.ClassicChestBlock
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.properties.*

abstract class DoubleInventoryBlock(vararg properties: EnumProperty<*>) : Block(*properties) {
    companion object {
        /**
         * The state must carry both properties. LEFT pairs one step clockwise of facing, RIGHT one
         * step counter-clockwise, and SINGLE gives null. For example, facing NORTH with LEFT at
         * (0,0,0) gives (1,0,0).
         */
        fun neighbourPos(state: BlockState, pos: BlockPos): BlockPos? {
            val facing = state.getValue(BlockStateProperties.HORIZONTAL_FACING)
            return when (state.getValue(ClassicChestBlock.CHEST_TYPE)) {
                ChestType.SINGLE -> null
                ChestType.LEFT -> pos.relative(facing.clockWise)
                ChestType.RIGHT -> pos.relative(facing.counterClockWise)
            }
        }
    }
}
