// Stand-in for Minecraft's Axis
package com.mojang.math

import org.joml.*

fun interface Axis {
	fun rotation(radians: Float): Quaternionf
	fun rotationDegrees(degrees: Float) = rotation(Math.toRadians(degrees.toDouble()).toFloat())

	companion object { val YP = Axis { Quaternionf().rotationY(it) } }
}
