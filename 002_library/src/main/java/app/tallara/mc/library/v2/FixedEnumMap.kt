/*
 * Wraps a map built once at construction by running the selector on each given enum constant, and
 * hands all queries to it; the constructor is private, so callers use create.
 */
package app.tallara.mc.library.v2

import kotlin.enums.EnumEntries

// Read-only map holding a value for every constant of an enum.
public class FixedEnumMap<K: Enum<K>, V> private constructor(
    keys: EnumEntries<K>,
    valueSelector: (K) -> V
) : Map<K, V> {

    /**
     * associateWith keeps the order of the given entries, so iteration follows declaration order.
     */
    private val _entries: Map<K, V> = keys.associateWith(valueSelector)

    override val entries: Set<Map.Entry<K, V>> = _entries.entries

    override val keys: Set<K> = keys.toSet()

    override val values: Collection<V> = _entries.values

    override val size: Int = _entries.size

    /**
     * Returns V instead of V? because each constant was given a value at construction.
     */
    override fun get(key: K): V {
        return _entries[key]!!
    }

    override fun isEmpty(): Boolean {
        return size == 0
    }

    override fun containsKey(key: K): Boolean {
        return keys.contains(key)
    }

    override fun containsValue(value: V): Boolean {
        return _entries.containsValue(value)
    }

    public companion object {
        public fun <K: Enum<K>, V> create(entries: EnumEntries<K>, valueSelector: (K) -> V): FixedEnumMap<K, V> {
            return FixedEnumMap(entries, valueSelector)
        }
    }

}
