// Stand-in for DataFixerUpper's RecordCodecBuilder
package com.mojang.serialization.codecs

import com.mojang.serialization.*

class RecordCodecBuilder<O, F>(val codec: MapCodec<F>) {
	class Instance<O> {
		/**
		 * Only two to four fields can be grouped here; DataFixerUpper's Instance has group
		 * overloads for many more.
		 */
		fun <A, B> group(a: RecordCodecBuilder<O, A>, b: RecordCodecBuilder<O, B>) = Group<O, (A, B) -> O>(a, b) { f, v -> f(v[0] as A, v[1] as B) }
		fun <A, B, C> group(a: RecordCodecBuilder<O, A>, b: RecordCodecBuilder<O, B>, c: RecordCodecBuilder<O, C>) =
			Group<O, (A, B, C) -> O>(a, b, c) { f, v -> f(v[0] as A, v[1] as B, v[2] as C) }
		fun <A, B, C, D> group(a: RecordCodecBuilder<O, A>, b: RecordCodecBuilder<O, B>, c: RecordCodecBuilder<O, C>, d: RecordCodecBuilder<O, D>) =
			Group<O, (A, B, C, D) -> O>(a, b, c, d) { f, v -> f(v[0] as A, v[1] as B, v[2] as C, v[3] as D) }
	}

	class Group<O, F>(vararg val fields: RecordCodecBuilder<O, *>, val call: (F, List<Any?>) -> O) {
		fun apply(instance: Instance<O>, f: F) = RecordCodecBuilder<O, O>(MapCodec { json ->
			fields.fold(DataResult.success(listOf<Any?>())) { values, field -> values.flatMap { v -> field.codec.decode(json).map { v + it } } }.map { call(f, it) }
		})
	}

	companion object {
		fun <O> create(builder: (Instance<O>) -> RecordCodecBuilder<O, O>) = mapCodec(builder).codec()
		fun <O> mapCodec(builder: (Instance<O>) -> RecordCodecBuilder<O, O>) = builder(Instance()).codec
	}
}
