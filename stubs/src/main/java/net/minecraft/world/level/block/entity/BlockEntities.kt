// Stand-in for Minecraft's block entities
package net.minecraft.world.level.block.entity

import net.minecraft.core.*
import net.minecraft.core.component.*
import net.minecraft.world.item.*

class BlockEntityType<T> { fun builtInRegistryHolder() = Holder.Reference<BlockEntityType<*>>(this) }

class RandomizableContainerBlockEntity(val blockPos: BlockPos, size: Int) {
	private val items = MutableList(size) { ItemStack.EMPTY }
	fun getItems() = items
	fun collectComponents() = DataComponentMap(items.toList())
	/**
	 * Ignores the patch and copies only the container slots.
	 */
	fun applyComponents(components: DataComponentMap, patch: DataComponentPatch) = components.container.take(items.size).forEachIndexed(items::set)
}
