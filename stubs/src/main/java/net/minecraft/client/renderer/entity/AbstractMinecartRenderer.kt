// Stand-in for Minecraft's minecart renderer
package net.minecraft.client.renderer.entity

import net.minecraft.resources.*

abstract class AbstractMinecartRenderer {
	companion object { val MINECART_LOCATION = Identifier.parse("textures/entity/minecart.png") }
}
