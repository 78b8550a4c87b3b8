// Stand-in for Minecraft's BlockState
package net.minecraft.world.level.block.state

import com.mojang.serialization.*
import net.minecraft.core.registries.*
import net.minecraft.world.item.component.*
import net.minecraft.world.level.block.*
import net.minecraft.world.level.block.state.properties.*

data class BlockState(val block: Block, val values: Map<EnumProperty<*>, Enum<*>>) {
	fun hasProperty(property: EnumProperty<*>) = property in values
	fun <T : Enum<T>> getValue(property: EnumProperty<T>) = values[property] as T? ?: throw IllegalArgumentException("$block has no $property")
	fun <T : Enum<T>> setValue(property: EnumProperty<T>, value: T) = with(property, value)
	override fun toString() = "$block$values"
	// Adds a property the block lacks, where Minecraft's setValue would throw.
	fun with(property: EnumProperty<*>, value: Enum<*>) = copy(values = values + (property to value)).also { getValue(property) }

	companion object {
		val CODEC = MapCodec { json ->
			BuiltInRegistries.BLOCK.byNameCodec().fieldOf("Name").decode(json).flatMap { block ->
				BlockItemStateProperties.CODEC.optionalFieldOf("Properties", BlockItemStateProperties.EMPTY).decode(json).map { it.apply(block.defaultBlockState()) }
			}
		}.codec()
	}
}
