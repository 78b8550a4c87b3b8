/*
 * Shorthand extensions that build resource and tag keys from a registry key, and that fetch the
 * built-in registry holder of blocks, items and block entity types.
 */
package app.tallara.mc.library.v2

import net.minecraft.core.Holder
import net.minecraft.core.Registry
import net.minecraft.resources.Identifier
import net.minecraft.resources.ResourceKey
import net.minecraft.tags.TagKey
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntityType

/**
 * Called on a registry's own key, such as the block registry key, to make the key of one entry in
 * it by id.
 */
public fun <V> ResourceKey<Registry<V>>.key(id: Identifier): ResourceKey<V> {
    return ResourceKey.create(this, id)
}

public fun <V> ResourceKey<Registry<V>>.tagKey(id: Identifier): TagKey<V> {
    return TagKey.create(this, id)
}

/**
 * Gives the holder from the built-in registry.
 */
public fun Block.holder(): Holder.Reference<Block> {
    return this.builtInRegistryHolder()
}

public fun Item.holder(): Holder.Reference<Item> {
    return this.builtInRegistryHolder()
}

public fun BlockEntityType<*>.holder(): Holder.Reference<BlockEntityType<*>> {
    return this.builtInRegistryHolder()
}
