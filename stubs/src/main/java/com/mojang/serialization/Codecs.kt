// Stand-in for DataFixerUpper's codecs, on Gson
package com.mojang.serialization

import com.google.gson.*
import com.mojang.serialization.codecs.*

fun interface Codec<A> {
	fun decode(json: JsonElement): DataResult<A>
	// ops is ignored and input is always Gson JSON; DataFixerUpper's parse reads input through the
	// given ops.
	fun parse(ops: JsonOps, input: JsonElement) = decode(input)
	fun fieldOf(name: String) = MapCodec { it[name]?.let(::decode) ?: DataResult.error { "No key $name in $it" } }
	fun optionalFieldOf(name: String, default: A) = MapCodec { it[name]?.let(::decode) ?: DataResult.success(default) }
}

fun interface MapCodec<A> {
	fun decode(json: JsonObject): DataResult<A>
	fun <O> forGetter(getter: (O) -> A) = RecordCodecBuilder<O, A>(this)
	fun <B> flatXmap(to: (A) -> DataResult<B>, from: (B) -> DataResult<A>) = MapCodec { decode(it).flatMap(to) }
	fun codec() = Codec { decode(it.asJsonObject) }
}

class DataResult<R>(val value: R?, val message: (() -> String)?) {
	fun getOrThrow() = if (message == null) value as R else throw IllegalStateException(message())
	fun <T> flatMap(f: (R) -> DataResult<T>): DataResult<T> = if (message == null) f(value as R) else DataResult(null, message)
	fun <T> map(f: (R) -> T) = flatMap { success(f(it)) }

	companion object {
		fun <R> success(value: R) = DataResult(value, null)
		fun <R> error(message: () -> String) = DataResult<R>(null, message)
	}
}

object JsonOps { val INSTANCE = this }
