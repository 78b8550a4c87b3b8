// Stand-in for Minecraft's Containers, InteractionResult, MenuProvider
package net.minecraft.world

import net.minecraft.world.entity.ItemEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.server.level.Level
import net.neoforged.neoforge.common.extensions.IMenuProviderExtension

object Containers {
	fun dropItemStack(level: Level, x: Double, y: Double, z: Double, stack: ItemStack) {
		if (!stack.isEmpty) level.addFreshEntity(ItemEntity(level, x, y, z, stack))
	}
}

enum class InteractionResult { SUCCESS, FAIL, PASS }

interface MenuProvider : IMenuProviderExtension
