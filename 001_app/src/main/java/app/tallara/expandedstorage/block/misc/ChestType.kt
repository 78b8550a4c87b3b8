/*
 * Chest halves serialized as lowercase names; of converts Minecraft's ChestType by matching
 * constant name.
 */
package app.tallara.expandedstorage.block.misc

import net.minecraft.util.StringRepresentable

enum class ChestType : StringRepresentable {
    SINGLE, LEFT, RIGHT;

    override fun getSerializedName() = name.lowercase()

    companion object {
        fun of(type: net.minecraft.world.level.block.state.properties.ChestType) = valueOf(type.name)
    }
}
