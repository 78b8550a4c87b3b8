// Stand-in for Minecraft's registries
package net.minecraft.core.registries

import net.minecraft.core.*
import net.minecraft.resources.*
import net.minecraft.world.entity.*
import net.minecraft.world.item.*
import net.minecraft.world.level.block.*

object Registries {
	val BLOCK = BuiltInRegistries.BLOCK.key
	val ITEM = BuiltInRegistries.ITEM.key
	val ENTITY_TYPE = BuiltInRegistries.ENTITY_TYPE.key
}

object BuiltInRegistries {
	val BLOCK = Registry<Block>("block")
	val ITEM = Registry<Item>("item")
	val ENTITY_TYPE = Registry<EntityType<*>>("entity_type")

	init { Blocks; Items; EntityType.CHEST_MINECART }

	/**
	 * Only these three registries; any other key throws NoSuchElementException.
	 */
	fun <T> lookup(key: ResourceKey<out Registry<T>>) = listOf(BLOCK, ITEM, ENTITY_TYPE).first { it.key == key } as Registry<T>
}
