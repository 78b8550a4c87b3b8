// Stand-in for Minecraft's data components
package net.minecraft.core.component

import net.minecraft.world.item.*

class DataComponentMap(val container: List<ItemStack>)

object DataComponentPatch { val EMPTY = this }
