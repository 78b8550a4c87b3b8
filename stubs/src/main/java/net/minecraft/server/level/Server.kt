// Stand-in for Minecraft's level (in memory), server level and player
package net.minecraft.server.level

import net.minecraft.core.BlockPos
import net.minecraft.world.entity.Entity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.*
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockState

open class Level {
	val states = HashMap<BlockPos, BlockState>()
	val blockEntities = HashMap<BlockPos, BlockEntity>()
	val entities = mutableListOf<Entity>()
	fun getBlockState(pos: BlockPos) = states[pos] ?: Blocks.AIR.defaultBlockState()
	fun getBlockEntity(pos: BlockPos) = blockEntities[pos]
	fun removeBlockEntity(pos: BlockPos) = blockEntities.remove(pos)
	fun setBlockEntity(blockEntity: BlockEntity) = blockEntities.put(blockEntity.blockPos, blockEntity)
	fun getAllEntities(): List<Entity> = entities
	fun addFreshEntity(entity: Entity) = entities.add(entity)
	fun addFreshEntityWithPassengers(entity: Entity) = entities.add(entity)

	/** Gives the new block its entity where none stands; false when the state was there already. */
	fun setBlockAndUpdate(pos: BlockPos, state: BlockState): Boolean {
		if (states.put(pos, state) == state) return false
		val block = state.block
		if (block is EntityBlock) blockEntities.getOrPut(pos) { block.newBlockEntity(pos, state) } else blockEntities.remove(pos)
		return true
	}
}

class ServerLevel : Level()

class ServerPlayer(val level: ServerLevel, val creative: Boolean = false) {
	var mainHandItem = ItemStack.EMPTY
	fun level() = level
	fun hasInfiniteMaterials() = creative
}
