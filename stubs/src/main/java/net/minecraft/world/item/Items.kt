// Stand-in for Minecraft's items
package net.minecraft.world.item

import net.minecraft.core.*
import net.minecraft.core.registries.*
import net.minecraft.resources.*

open class Item {
	fun builtInRegistryHolder() = Holder.Reference(this)
	override fun toString() = "${BuiltInRegistries.ITEM.getKey(this)}"
}

/**
 * Holds only item and count, without Minecraft's data components.
 */
class ItemStack(val item: Item, var count: Int = 1) {
	val isEmpty get() = item === Items.AIR || count <= 0
	override fun toString() = "$count $item"
	companion object { val EMPTY = ItemStack(Items.AIR, 0) }
}

object Items {
	val AIR = register("air")
	val DIAMOND = register("diamond")
	val IRON_INGOT = register("iron_ingot")
	fun register(name: String) = BuiltInRegistries.ITEM.register(Identifier.parse(name), Item())
}
