// Stand-in for Minecraft's BlockItemStateProperties
package net.minecraft.world.item.component

import com.mojang.serialization.*
import net.minecraft.world.level.block.state.*

data class BlockItemStateProperties(val properties: Map<String, String>) {
	fun apply(state: BlockState) = state.values.keys.fold(state) { result, property ->
		properties[property.name]?.let(property::getValue)?.let { result.with(property, it) } ?: result
	}

	companion object {
		val EMPTY = BlockItemStateProperties(mapOf())
		val CODEC = Codec { json -> DataResult.success(BlockItemStateProperties(json.asJsonObject.entrySet().associate { it.key to it.value.asString })) }
	}
}
