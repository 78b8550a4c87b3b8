// Stand-in for Yumi's events
package dev.yumi.commons.event

import java.lang.reflect.*

class Event<I, T : Any>(type: Class<T>) {
	val listeners = mutableListOf<T>()
	val invoker = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args -> listeners.forEach { method.invoke(it, *args.orEmpty()) } })
	// Yumi's Event also has a phased register.
	fun register(listener: T) = listeners.add(listener)
	fun invoker(): T = invoker
}

class EventManager<I> {
	fun <T : Any> create(type: Class<T>) = Event<I, T>(type)
}
