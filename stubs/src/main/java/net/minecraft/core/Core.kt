// Stand-in for Minecraft's core types
package net.minecraft.core

import com.mojang.serialization.*
import net.minecraft.resources.*
import net.minecraft.util.*

interface Holder<T> {
	fun value(): T

	class Reference<T>(val value: T) : Holder<T> {
		override fun value() = value
	}
}

class Registry<T>(name: String) {
	val key = ResourceKey<Registry<T>>(Identifier.parse(name))
	val values = LinkedHashMap<Identifier, T>()
	fun <V : T> register(id: Identifier, value: V) = value.also { values[id] = it }
	fun getValue(id: Identifier) = values[id]
	fun getKey(value: T) = values.entries.firstOrNull { it.value === value }?.key
	fun byNameCodec() = Codec { json ->
		val id = Identifier.parse(json.asString)
		getValue(id)?.let { DataResult.success(it) } ?: DataResult.error { "Unknown ${key.location}: $id" }
	}
}

data class BlockPos(val x: Int, val y: Int, val z: Int) {
	fun relative(direction: Direction) = BlockPos(x + direction.stepX, y, z + direction.stepZ)
}

/**
 * Only the four horizontal directions exist here; Minecraft's Direction also has UP and DOWN, in
 * another order.
 */
enum class Direction(val stepX: Int, val stepZ: Int) : StringRepresentable {
	NORTH(0, -1), EAST(1, 0), SOUTH(0, 1), WEST(-1, 0);

	val clockWise get() = entries[(ordinal + 1) % 4]
	val counterClockWise get() = entries[(ordinal + 3) % 4]
	override fun getSerializedName() = name.lowercase()
}
