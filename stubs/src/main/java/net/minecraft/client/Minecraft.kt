// Stand-in for Minecraft's client
package net.minecraft.client

object Minecraft {
	val modelManager = ModelManager()
	fun getInstance() = this
}

class ModelManager
