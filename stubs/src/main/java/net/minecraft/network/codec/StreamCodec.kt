// Stand-in for Minecraft's StreamCodec
package net.minecraft.network.codec

import io.netty.buffer.*

interface StreamCodec<B, V> {
	fun decode(buffer: B): V
	fun encode(buffer: B, value: V)
}

object ByteBufCodecs {
	val INT = object : StreamCodec<ByteBuf, Int> {
		override fun decode(buffer: ByteBuf) = buffer.readInt()
		override fun encode(buffer: ByteBuf, value: Int) { buffer.writeInt(value) }
	}
}
