// Stand-in for Minecraft's blocks
package net.minecraft.world.level.block

import net.minecraft.core.*
import net.minecraft.core.registries.*
import net.minecraft.resources.*
import net.minecraft.world.level.block.entity.*
import net.minecraft.world.level.block.state.*
import net.minecraft.world.level.block.state.properties.*

open class Block(vararg properties: EnumProperty<*>) {
	val defaultState = BlockState(this, properties.associateWith { it.possibleValues[0] })
	fun defaultBlockState() = defaultState
	fun builtInRegistryHolder() = Holder.Reference(this)
	override fun toString() = "Block{${BuiltInRegistries.BLOCK.getKey(this)}}"
	fun withPropertiesOf(state: BlockState) = defaultState.copy(values = defaultState.values + state.values.filterKeys(defaultState::hasProperty))
}

interface EntityBlock { fun newBlockEntity(pos: BlockPos, state: BlockState): RandomizableContainerBlockEntity }

/**
 * Has no waterlogged property, unlike Minecraft's chest.
 */
class ChestBlock : Block(BlockStateProperties.HORIZONTAL_FACING, BlockStateProperties.CHEST_TYPE), EntityBlock {
	override fun newBlockEntity(pos: BlockPos, state: BlockState) = RandomizableContainerBlockEntity(pos, 27)

	companion object {
		fun getConnectedBlockPos(pos: BlockPos, state: BlockState): BlockPos = state.getValue(BlockStateProperties.HORIZONTAL_FACING).let {
			pos.relative(if (state.getValue(BlockStateProperties.CHEST_TYPE) == ChestType.LEFT) it.clockWise else it.counterClockWise)
		}
	}
}

object Blocks {
	val AIR = BuiltInRegistries.BLOCK.register(Identifier.parse("air"), Block())
	val CHEST = BuiltInRegistries.BLOCK.register(Identifier.parse("chest"), ChestBlock())
}
