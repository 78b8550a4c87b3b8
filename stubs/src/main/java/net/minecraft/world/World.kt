// Stand-in for Minecraft's world types
package net.minecraft.world

import net.minecraft.server.level.*
import net.minecraft.world.entity.*
import net.minecraft.world.item.*
import net.neoforged.neoforge.common.extensions.*

object Containers {
	// Drops one unscattered entity, unlike Minecraft's random split.
	fun dropItemStack(level: Level, x: Double, y: Double, z: Double, stack: ItemStack) {
		if (!stack.isEmpty) level.addFreshEntity(ItemEntity(level, x, y, z, stack))
	}
}

enum class InteractionResult { SUCCESS, FAIL, PASS }

interface MenuProvider : IMenuProviderExtension
