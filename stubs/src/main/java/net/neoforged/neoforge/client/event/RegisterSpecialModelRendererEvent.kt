// Stand-in for NeoForge's RegisterSpecialModelRendererEvent
package net.neoforged.neoforge.client.event

import com.mojang.serialization.MapCodec
import net.minecraft.client.renderer.special.*
import net.minecraft.resources.Identifier
import net.neoforged.bus.api.Event

class RegisterSpecialModelRendererEvent : Event() {
	fun register(id: Identifier, codec: MapCodec<out SpecialModelRenderer.Unbaked<*>>) = SpecialModelRenderers.ID_MAPPER.put(id, codec)
}
