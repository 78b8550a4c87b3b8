// Stand-in for Minecraft's item and block predicates
package net.minecraft.advancements.predicates

import com.mojang.serialization.Codec
import net.minecraft.core.BlockPos
import net.minecraft.core.registries.Registries
import net.minecraft.resources.RegistryCodecs
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.item.*
import net.minecraft.world.level.block.Block

class ItemPredicate(val items: List<Item>) {
	fun test(stack: ItemStack) = stack.item in items

	companion object { val CODEC = Codec { RegistryCodecs.homogeneousList(Registries.ITEM).decode(it).map(::ItemPredicate) } }
}

class BlockPredicate(val blocks: List<Block>) {
	fun matches(level: ServerLevel, pos: BlockPos) = level.getBlockState(pos).block in blocks

	companion object { val CODEC = Codec { RegistryCodecs.homogeneousList(Registries.BLOCK).decode(it).map(::BlockPredicate) } }
}
