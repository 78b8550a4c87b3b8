// Stand-in for NeoForge's AddServerReloadListenersEvent
package net.neoforged.neoforge.event

import net.minecraft.resources.Identifier
import net.minecraft.server.packs.resources.PreparableReloadListener
import net.neoforged.bus.api.Event

class AddServerReloadListenersEvent : Event() {
	val listeners = LinkedHashMap<Identifier, PreparableReloadListener>()
	fun addListener(id: Identifier, listener: PreparableReloadListener) = listeners.put(id, listener)
}
