// Stand-in for Yumi's mods and events
package dev.yumi.mc.core.api

import com.google.gson.*
import dev.yumi.commons.event.*
import net.minecraft.resources.*

object YumiMods {
	class Entrypoint<T>(val type: Class<T>, val className: String) {
		fun value(): T = type.cast(Class.forName(className).getDeclaredConstructor().newInstance())
	}

	fun get() = this
	fun <T> getEntrypoints(key: String, type: Class<T>) = javaClass.classLoader.getResources("yumi.entrypoints.json").toList().mapNotNull { url ->
		url.openStream().reader().use(JsonParser::parseReader).asJsonObject[key]?.let { Entrypoint(type, it.asString) }
	}
}

object YumiEvents { @JvmField val EVENTS = EventManager<Identifier>() }
