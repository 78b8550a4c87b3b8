// Stand-in for Minecraft's resource ids and codecs
package net.minecraft.resources

import com.mojang.serialization.*
import net.minecraft.core.*
import net.minecraft.core.registries.*

data class Identifier(val namespace: String, val path: String) {
	override fun toString() = "$namespace:$path"

	companion object {
		fun fromNamespaceAndPath(namespace: String, path: String) = Identifier(namespace, path)
		/**
		 * No character check is made here; Minecraft's parse throws on ids with characters outside
		 * its allowed set.
		 */
		fun parse(id: String) = if (':' in id) Identifier(id.substringBefore(':'), id.substringAfter(':')) else Identifier("minecraft", id)
	}
}

data class ResourceKey<T>(val location: Identifier) {
	companion object { fun <T> create(registryKey: ResourceKey<out Registry<T>>, id: Identifier) = ResourceKey<T>(id) }
}

object RegistryFixedCodec {
	fun <T> create(key: ResourceKey<Registry<T>>) = Codec<Holder<T>> { BuiltInRegistries.lookup(key).byNameCodec().decode(it).map { Holder.Reference(it) } }
}

object RegistryCodecs {
	fun <T> homogeneousList(key: ResourceKey<Registry<T>>) = Codec { json ->
		val codec = BuiltInRegistries.lookup(key).byNameCodec()
		val ids = if (json.isJsonArray) json.asJsonArray.toList() else listOf(json)
		ids.fold(DataResult.success(listOf<T>())) { list, id -> list.flatMap { values -> codec.decode(id).map { values + it } } }
	}
}
