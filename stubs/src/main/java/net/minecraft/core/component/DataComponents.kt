// Stand-in for Minecraft's data components (container only)
package net.minecraft.core.component

import net.minecraft.world.item.ItemStack

class DataComponentMap(val container: List<ItemStack>)

object DataComponentPatch {
	val EMPTY = this
}
