// Stand-in for NeoForge's RegisterEvent
package net.neoforged.neoforge.registries

import java.util.function.Supplier
import net.minecraft.core.Registry
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.*
import net.neoforged.bus.api.Event

class RegisterEvent : Event() {
	fun <T> register(registry: ResourceKey<out Registry<T>>, id: Identifier, value: Supplier<T>) = BuiltInRegistries.lookup(registry).register(id, value.get())
}
