// Stand-in for NeoForge's player interaction events
package net.neoforged.neoforge.event.entity.player

import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.Entity
import net.minecraft.world.level.Level
import net.neoforged.bus.api.*

abstract class PlayerInteractEvent(val entity: ServerPlayer) : Event(), ICancellableEvent {
	val level: Level get() = entity.level()
	val itemStack get() = entity.mainHandItem
	var cancellationResult = InteractionResult.PASS

	class RightClickBlock(player: ServerPlayer, val pos: BlockPos) : PlayerInteractEvent(player)
	class EntityInteract(player: ServerPlayer, val target: Entity) : PlayerInteractEvent(player)
}
