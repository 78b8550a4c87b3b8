// Stand-in for Minecraft's Component
package net.minecraft.network.chat

data class Component(val string: String) {
	companion object { fun literal(text: String) = Component(text) }
}
