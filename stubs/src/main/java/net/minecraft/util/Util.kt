// Stand-in for Minecraft's utilities
package net.minecraft.util

import com.mojang.serialization.*
import org.joml.*

interface StringRepresentable { fun getSerializedName(): String }

/**
 * Reads only [x, y, z, w]; Minecraft also accepts an axis-angle object.
 */
object ARGB { fun white(alpha: Int) = alpha shl 24 or 0xFFFFFF }

object ExtraCodecs {
	val QUATERNIONF = Codec<Quaternionfc> { json ->
		val c = json.asJsonArray.map { it.asFloat }
		if (c.size == 4) DataResult.success(Quaternionf(c[0], c[1], c[2], c[3]).normalize()) else DataResult.error { "Expected [x, y, z, w]: $json" }
	}
}
