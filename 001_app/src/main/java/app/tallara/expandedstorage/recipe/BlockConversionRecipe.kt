/*
 * Converts a storage block, together with its partner half when it is a double container, into
 * another block when a player uses a matching tool on it. process first gathers the affected
 * positions, checks that the tool stack holds one item per position, and captures every block
 * entity before anything changes. Each half then becomes the output block, keeping the properties
 * it shares with the old state, its chest type and any overriding properties, and the old block
 * entity's components are copied onto the new one. CODEC reads the tool and input predicates, the
 * output block and the optional properties from data.
 */
package app.tallara.expandedstorage.recipe

import app.tallara.expandedstorage.block.DoubleInventoryBlock
import com.mojang.serialization.Codec
import com.mojang.serialization.codecs.RecordCodecBuilder
import dev.compasses.expandedstorage.block.ClassicChestBlock
import dev.compasses.expandedstorage.item.ToolUsageResult
import dev.compasses.expandedstorage.registration.ModItems
import net.minecraft.advancements.predicates.BlockPredicate
import net.minecraft.advancements.predicates.ItemPredicate
import net.minecraft.core.BlockPos
import net.minecraft.core.Holder
import net.minecraft.core.component.DataComponentPatch
import net.minecraft.core.registries.Registries
import net.minecraft.resources.RegistryFixedCodec
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.component.BlockItemStateProperties
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.ChestBlock
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.properties.BlockStateProperties
import net.minecraft.world.level.block.state.properties.ChestType

data class BlockConversionRecipe(
    val tool: ItemPredicate,
    val input: BlockPredicate,
    private val output: Holder<Block>,
    private val overriddenProperties: BlockItemStateProperties = BlockItemStateProperties.EMPTY
) {
    fun process(
        level: ServerLevel,
        player: ServerPlayer,
        tool: ItemStack,
        state: BlockState,
        pos: BlockPos
    ): ToolUsageResult {
        val block = state.block

        val positions = when {
            // listOfNotNull drops a missing neighbour, which leaves only the clicked position.
            block is DoubleInventoryBlock -> listOfNotNull(pos, DoubleInventoryBlock.neighbourPos(state, pos))
            block is ChestBlock -> {
                if (state.getValue(BlockStateProperties.CHEST_TYPE) == ChestType.SINGLE) listOf(pos)
                else listOf(pos, ChestBlock.getConnectedBlockPos(pos, state))
            }

            else -> listOf(pos)
        }

        // One tool item is needed per position, so a double chest with a stack of one returns
        // NOT_ENOUGH_UPGRADES before any block is touched.
        if (!player.hasInfiniteMaterials() && tool.item != ModItems.STORAGE_MUTATOR && tool.count < positions.size) {
            return ToolUsageResult.NOT_ENOUGH_UPGRADES
        }

        val originalStates = mutableMapOf<BlockPos, Pair<BlockState, RandomizableContainerBlockEntity>>()
        positions.forEach {
            // If any position lacks a container entity, the whole conversion fails while every
            // block is still unchanged.
            val entity = level.getBlockEntity(it) as? RandomizableContainerBlockEntity ?: return ToolUsageResult.FAIL
            originalStates[it] = level.getBlockState(it) to entity
        }

        var toolsUsed = 0

        originalStates.forEach { (pos, original) ->
            val (state, blockEntity) = original
            var newState = output.value().withPropertiesOf(state)

            // Update chest type
            if (state.hasProperty(BlockStateProperties.CHEST_TYPE)
                && newState.hasProperty(ClassicChestBlock.CHEST_TYPE)
            ) {
                val stateChestType = state.getValue(BlockStateProperties.CHEST_TYPE)
                newState = newState
                    .setValue(ClassicChestBlock.CHEST_TYPE, app.tallara.expandedstorage.block.misc.ChestType.of(stateChestType))
            }

            newState = overriddenProperties.apply(newState)

            // A block already in the target state is skipped and uses no tool.
            if (newState == state) return@forEach

            val entityData = blockEntity.collectComponents()

            // The components were collected beforehand so they survive the swap, and if placement
            // fails, the original entity is put back.
            level.removeBlockEntity(pos)
            if (level.setBlockAndUpdate(pos, newState)) {
                level.getBlockEntity(pos)?.applyComponents(entityData, DataComponentPatch.EMPTY)
                toolsUsed++
            } else level.setBlockEntity(blockEntity)
        }

        if (!player.hasInfiniteMaterials() && tool.item != ModItems.STORAGE_MUTATOR) {
            // Only successful conversions are charged: two halves with one already converted
            // consume one item.
            tool.count -= toolsUsed
        }

        return if (toolsUsed > 0) ToolUsageResult.SUCCESS else ToolUsageResult.FAIL
    }

    companion object {
        /**
         * properties is optional and defaults to EMPTY, while tool, input and output must all be
         * present.
         */
        val CODEC: Codec<BlockConversionRecipe> = RecordCodecBuilder.create { inst ->
            inst.group(
                ItemPredicate.CODEC.fieldOf("tool").forGetter(BlockConversionRecipe::tool),
                BlockPredicate.CODEC.fieldOf("input").forGetter(BlockConversionRecipe::input),
                RegistryFixedCodec.create(Registries.BLOCK)
                    .fieldOf("output")
                    .forGetter(BlockConversionRecipe::output),
                BlockItemStateProperties.CODEC
                    .optionalFieldOf("properties", BlockItemStateProperties.EMPTY)
                    .forGetter(BlockConversionRecipe::overriddenProperties),
            ).apply(inst, ::BlockConversionRecipe)
        }
    }
}
