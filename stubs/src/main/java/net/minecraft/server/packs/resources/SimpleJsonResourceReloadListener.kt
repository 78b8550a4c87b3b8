// Stand-in for Minecraft's JSON reload listener
package net.minecraft.server.packs.resources

import com.google.gson.*
import com.mojang.serialization.*
import java.io.*
import net.minecraft.resources.*

fun interface PreparableReloadListener { fun reload(dataFolder: File) }

abstract class SimpleJsonResourceReloadListener<T>(val codec: Codec<T>, val directory: String) : PreparableReloadListener {
	protected abstract fun apply(values: Map<Identifier, T>)

	/**
	 * Subfolders of directory are skipped here; Minecraft reads them too, keeping them in the id's
	 * path.
	 */
	override fun reload(dataFolder: File) = apply(File(dataFolder, "data").walk().filter { it.parentFile.name == directory && it.extension == "json" }.sorted().mapNotNull {
		try {
			Identifier(it.parentFile.parentFile.name, it.nameWithoutExtension) to codec.parse(JsonOps.INSTANCE, JsonParser.parseString(it.readText())).getOrThrow()
		} catch (e: RuntimeException) {
			println("Couldn't parse data file ${it.relativeTo(dataFolder)}: ${e.message}")
			null
		}
	}.toMap())
}
