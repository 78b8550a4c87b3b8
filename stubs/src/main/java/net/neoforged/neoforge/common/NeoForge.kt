// Stand-in for NeoForge's @Mod, game bus and events
package net.neoforged.neoforge.common

import com.mojang.serialization.*
import java.util.function.Supplier
import net.minecraft.client.renderer.special.*
import net.minecraft.core.*
import net.minecraft.core.registries.*
import net.minecraft.resources.*
import net.minecraft.server.level.*
import net.minecraft.server.packs.resources.*
import net.minecraft.world.*
import net.minecraft.world.entity.*
import net.neoforged.bus.api.*

annotation class Mod(val value: String)

object NeoForge { val EVENT_BUS = BusBuilder.builder().build() }

class RegisterEvent : Event() {
	/**
	 * Registers into any registry at once; NeoForge's event only accepts the registry it is firing
	 * for.
	 */
	fun <T> register(registry: ResourceKey<out Registry<T>>, id: Identifier, value: Supplier<T>) = BuiltInRegistries.lookup(registry).register(id, value.get())
}

class RegisterSpecialModelRendererEvent : Event() {
	fun register(id: Identifier, codec: MapCodec<out SpecialModelRenderer.Unbaked<*>>) = SpecialModelRenderers.ID_MAPPER.put(id, codec)
}

class AddServerReloadListenersEvent : Event() {
	val listeners = LinkedHashMap<Identifier, PreparableReloadListener>()
	fun addListener(id: Identifier, listener: PreparableReloadListener) = listeners.put(id, listener)
}

abstract class PlayerInteractEvent(val entity: ServerPlayer) : Event(), ICancellableEvent {
	val level: Level get() = entity.level()
	val itemStack get() = entity.mainHandItem
	var cancellationResult = InteractionResult.PASS

	class RightClickBlock(player: ServerPlayer, val pos: BlockPos) : PlayerInteractEvent(player)
	class EntityInteract(player: ServerPlayer, val target: Entity) : PlayerInteractEvent(player)
}
