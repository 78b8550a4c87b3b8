// Stand-in for Minecraft's level and player
package net.minecraft.server.level

import net.minecraft.core.*
import net.minecraft.world.entity.*
import net.minecraft.world.item.*
import net.minecraft.world.level.block.*
import net.minecraft.world.level.block.entity.*
import net.minecraft.world.level.block.state.*

open class Level {
	val states = HashMap<BlockPos, BlockState>()
	val blockEntities = HashMap<BlockPos, RandomizableContainerBlockEntity>()
	val entities = mutableListOf<Entity>()
	fun getBlockState(pos: BlockPos) = states[pos] ?: Blocks.AIR.defaultBlockState()
	fun getBlockEntity(pos: BlockPos) = blockEntities[pos]
	fun removeBlockEntity(pos: BlockPos) = blockEntities.remove(pos)
	fun setBlockEntity(blockEntity: RandomizableContainerBlockEntity) = blockEntities.put(blockEntity.blockPos, blockEntity)
	fun addFreshEntity(entity: Entity) = entities.add(entity)
	fun addFreshEntityWithPassengers(entity: Entity) = entities.add(entity)
	fun setBlockAndUpdate(pos: BlockPos, state: BlockState): Boolean {
		if (states.put(pos, state) == state) return false
		val block = state.block
		// Keeps an existing block entity whenever the new block is an EntityBlock, even a
		// different one; Minecraft replaces it.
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
