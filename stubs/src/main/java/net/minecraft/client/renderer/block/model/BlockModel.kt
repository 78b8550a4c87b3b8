// Stand-in for Minecraft's block model types
package net.minecraft.client.renderer.block.model

interface BlockModel { interface Unbaked }

object BlockDisplayContext { fun create() = this }
