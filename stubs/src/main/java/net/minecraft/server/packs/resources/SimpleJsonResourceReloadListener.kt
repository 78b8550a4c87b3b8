// Stand-in for Minecraft's JSON reload listener
package net.minecraft.server.packs.resources

import com.google.gson.JsonParser
import com.mojang.serialization.*
import java.nio.file.*
import net.minecraft.resources.Identifier

fun interface PreparableReloadListener {
	fun reload(dataFolder: Path)
}

abstract class SimpleJsonResourceReloadListener<T>(val codec: Codec<T>, val directory: String) : PreparableReloadListener {
	protected abstract fun apply(values: Map<Identifier, T>)

	override fun reload(dataFolder: Path) {
		val files = dataFolder.fileSystem.getPathMatcher("glob:data/*/$directory/*.json")
		apply(Files.walk(dataFolder).use { paths -> paths.map(dataFolder::relativize).filter(files::matches).sorted().toList() }.associate {
			Identifier(it.getName(1).toString(), it.fileName.toString().removeSuffix(".json")) to
				codec.parse(JsonOps.INSTANCE, JsonParser.parseString(Files.readString(dataFolder.resolve(it)))).getOrThrow()
		})
	}
}
