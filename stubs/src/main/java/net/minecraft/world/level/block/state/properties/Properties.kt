// Stand-in for Minecraft's block properties
package net.minecraft.world.level.block.state.properties

import net.minecraft.core.*
import net.minecraft.util.*

class EnumProperty<T : Enum<T>>(val name: String, val possibleValues: List<T>) {
	// Returns null where Minecraft's getValue returns an empty Optional.
	fun getValue(name: String) = possibleValues.firstOrNull { (it as StringRepresentable).getSerializedName() == name }
	override fun toString() = name

	companion object { fun <T> create(name: String, type: Class<T>) where T : Enum<T>, T : StringRepresentable = EnumProperty(name, type.enumConstants.toList()) }
}

object BlockStateProperties {
	val HORIZONTAL_FACING = EnumProperty.create("facing", Direction::class.java)
	val CHEST_TYPE = EnumProperty.create("type", ChestType::class.java)
}

enum class ChestType : StringRepresentable { SINGLE, LEFT, RIGHT; override fun getSerializedName() = name.lowercase() }
