// Stand-in for Minecraft's predicates
package net.minecraft.advancements.predicates

import com.mojang.serialization.*
import net.minecraft.core.*
import net.minecraft.core.registries.*
import net.minecraft.resources.*
import net.minecraft.server.level.*
import net.minecraft.world.item.*
import net.minecraft.world.level.block.*

class ItemPredicate(val items: List<Item>) {
	fun test(stack: ItemStack) = stack.item in items

	// Reads a bare id or id list; Minecraft's codec reads an object with an items field.
	companion object { val CODEC = Codec { RegistryCodecs.homogeneousList(Registries.ITEM).decode(it).map(::ItemPredicate) } }
}

class BlockPredicate(val blocks: List<Block>) {
	fun matches(level: ServerLevel, pos: BlockPos) = level.getBlockState(pos).block in blocks

	companion object { val CODEC = Codec { RegistryCodecs.homogeneousList(Registries.BLOCK).decode(it).map(::BlockPredicate) } }
}
