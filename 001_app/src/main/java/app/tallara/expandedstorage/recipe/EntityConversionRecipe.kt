/*
 * Turns a chest minecart, either the vanilla kind or a ChestMinecart, into a new cart of the
 * recipe's output type, carrying over its items, position, rotation, motion and name. process
 * picks a branch by the entity's runtime type and spawns the replacement through create. Only
 * after the new cart is added to the level does it empty and discard the old one, then take one
 * tool item. CODEC reads the tool and input predicates and an output entity type, and it rejects
 * any output type not listed in ModEntityTypes.MINECARTS.
 */
package app.tallara.expandedstorage.recipe

import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import com.mojang.serialization.codecs.RecordCodecBuilder
import dev.compasses.expandedstorage.entity.ChestMinecart
import dev.compasses.expandedstorage.item.ToolUsageResult
import dev.compasses.expandedstorage.registration.ModEntityTypes
import dev.compasses.expandedstorage.registration.ModItems
import net.minecraft.advancements.predicates.ItemPredicate
import net.minecraft.advancements.predicates.entity.EntityTypePredicate
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.Containers
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntitySpawnReason
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.vehicle.minecart.MinecartChest
import net.minecraft.world.item.ItemStack

data class EntityConversionRecipe(
    val tool: ItemPredicate,
    val input: EntityTypePredicate,
    private val output: EntityType<ChestMinecart>
) {

    /**
     * Returns FAIL for any other entity, or when create yields null; in both cases the old cart is
     * not removed and the tool is not consumed.
     */
    fun process(level: ServerLevel, player: ServerPlayer, tool: ItemStack, entity: Entity): ToolUsageResult {
        when (entity) {
            is MinecartChest -> {
                create(output, level, entity.onPos, EntitySpawnReason.CONVERSION, false, false) { chestMinecart ->
                    val itemStacks = entity.getItemStacks()
                    // Move the inventory over, dropping whatever doesn't fit
                    val leftOver = chestMinecart.replaceInventory(itemStacks)
                    // Stacks from index leftOver onward are dropped at the old cart's position;
                    // with 27 stacks and leftOver 20, indices 20 to 26 (seven stacks) are dropped.
                    if (leftOver < itemStacks.size) {
                        val pos = entity.position()
                        for (i in leftOver..<itemStacks.size)
                            Containers.dropItemStack(level, pos.x, pos.y, pos.z, itemStacks[i])
                    }
                    // Copy position, motion and name from the old cart
                    chestMinecart.snapTo(entity.position(), entity.yRot, entity.xRot)
                    // Carrying over deltaMovement keeps a moving cart moving at the same velocity
                    // after the swap.
                    chestMinecart.deltaMovement = entity.deltaMovement
                    chestMinecart.customName = entity.customName
                }?.let { level.addFreshEntityWithPassengers(it) } ?: return ToolUsageResult.FAIL
                // This runs only after the replacement exists, because the null path returns
                // early, so items are never cleared from a cart that then stays in place.
                entity.clearContent()
                entity.remove(Entity.RemovalReason.DISCARDED)
            }

            is ChestMinecart -> {
                // Same steps as the vanilla branch, used to convert one of this mod's carts into
                // another ChestMinecart type.
                create(output, level, entity.onPos, EntitySpawnReason.CONVERSION, false, false) { chestMinecart ->
                    val itemStacks = entity.getItemStacks()
                    // Move the inventory over, dropping whatever doesn't fit
                    val leftOver = chestMinecart.replaceInventory(itemStacks)
                    if (leftOver < itemStacks.size) {
                        val pos = entity.position()
                        for (i in leftOver..<itemStacks.size)
                            Containers.dropItemStack(level, pos.x, pos.y, pos.z, itemStacks[i])
                    }
                    // Copy position, motion and name from the old cart
                    chestMinecart.snapTo(entity.position(), entity.yRot, entity.xRot)
                    chestMinecart.deltaMovement = entity.deltaMovement
                    chestMinecart.customName = entity.customName
                }?.let { level.addFreshEntityWithPassengers(it) } ?: return ToolUsageResult.FAIL
                entity.clearContent()
                entity.remove(Entity.RemovalReason.DISCARDED)
            }

            else -> return ToolUsageResult.FAIL
        }

        // The storage mutator is never used up, and players with infinite materials keep every
        // tool.
        if (!player.hasInfiniteMaterials() && tool.item != ModItems.STORAGE_MUTATOR) {
            tool.count--
        }

        return ToolUsageResult.SUCCESS
    }

    /**
     * Passes postSpawnConfig as the spawn callback so the copying runs on the new cart before it
     * is returned; both placement flags are false at every call here.
     */
    private fun create(
        entityType: EntityType<ChestMinecart>,
        level: ServerLevel,
        spawnPos: BlockPos,
        spawnReason: EntitySpawnReason,
        tryMoveDown: Boolean,
        movedUp: Boolean,
        postSpawnConfig: (ChestMinecart) -> Unit
    ): ChestMinecart? = entityType.create(level, { chestMinecart -> postSpawnConfig(chestMinecart) }, spawnPos, spawnReason, tryMoveDown, movedUp)

    companion object {
        val CODEC: Codec<EntityConversionRecipe> = RecordCodecBuilder.create { instance ->
            instance.group(
                ItemPredicate.CODEC.fieldOf("tool").forGetter { recipe -> recipe.tool },
                EntityTypePredicate.CODEC.fieldOf("input").forGetter { recipe -> recipe.input },
                EntityType.CODEC.fieldOf("output").flatXmap(
                    { entityType ->
                        if (entityType in ModEntityTypes.MINECARTS) {
                            // The cast holds only because of the membership check above.
                            @Suppress("UNCHECKED_CAST")
                            DataResult.success(entityType as EntityType<ChestMinecart>)
                        } else {
                            DataResult.error { "Expected ChestMinecart entity type." }
                        }
                    },
                    { entityType -> DataResult.success(entityType) }
                )
                    .forGetter { recipe -> recipe.output }
            ).apply(instance, ::EntityConversionRecipe)
        }
    }
}
