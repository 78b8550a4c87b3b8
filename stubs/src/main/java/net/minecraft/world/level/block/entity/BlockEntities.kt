// Stand-in for Minecraft's block entities
package net.minecraft.world.level.block.entity

import net.minecraft.core.*
import net.minecraft.core.component.*
import net.minecraft.world.item.ItemStack

class BlockEntityType<T : BlockEntity> {
	fun builtInRegistryHolder() = Holder.Reference<BlockEntityType<*>>(this)
	companion object { val CHEST = BlockEntityType<RandomizableContainerBlockEntity>() }
}

open class BlockEntity(val type: BlockEntityType<*>, val blockPos: BlockPos) {
	open fun collectComponents() = DataComponentMap(listOf())
	open fun applyComponents(components: DataComponentMap, patch: DataComponentPatch) {}
}

open class RandomizableContainerBlockEntity(type: BlockEntityType<*>, pos: BlockPos, size: Int) : BlockEntity(type, pos) {
	private val items = MutableList(size) { ItemStack.EMPTY }
	fun getItems() = items
	override fun collectComponents() = DataComponentMap(items.toList())
	override fun applyComponents(components: DataComponentMap, patch: DataComponentPatch) = components.container.take(items.size).forEachIndexed(items::set)
}
