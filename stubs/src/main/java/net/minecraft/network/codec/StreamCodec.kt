// Stand-in for Minecraft's StreamCodec
package net.minecraft.network.codec

interface StreamCodec<B, V> {
	fun decode(buffer: B): V
	fun encode(buffer: B, value: V)
}

