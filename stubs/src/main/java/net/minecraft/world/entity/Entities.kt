// Stand-in for Minecraft's entities
package net.minecraft.world.entity

import java.util.function.Consumer
import kotlin.math.floor
import net.minecraft.core.*
import net.minecraft.core.registries.*
import net.minecraft.resources.*
import net.minecraft.server.level.*
import net.minecraft.world.entity.vehicle.minecart.*
import net.minecraft.world.item.*
import org.joml.*

open class Entity(val type: EntityType<*>, val level: Level) {
	var position = Vector3d()
	var yRot = 0f
	var xRot = 0f
	var deltaMovement = Vector3d()
	var customName: String? = null
	val onPos get() = BlockPos(floor(position.x).toInt(), floor(position.y - 0.2).toInt(), floor(position.z).toInt())
	fun position() = position
	// Removes the entity from the level at once and ignores the reason.
	fun remove(reason: RemovalReason) = level.entities.remove(this)
	fun snapTo(position: Vector3d, yRot: Float, xRot: Float) = run { this.position = position; this.yRot = yRot; this.xRot = xRot }

	enum class RemovalReason { DISCARDED }
}

class ItemEntity(level: Level, x: Double, y: Double, z: Double, val item: ItemStack) : Entity(EntityType.ITEM, level) {
	init { snapTo(Vector3d(x, y, z), 0f, 0f) }
}

enum class EntitySpawnReason { CONVERSION }

class EntityType<T : Entity>(val factory: (EntityType<T>, Level) -> T) {
	override fun toString() = "${BuiltInRegistries.ENTITY_TYPE.getKey(this)}"
	/**
	 * Never returns null, ignores the reason and both offset flags, and fixes yaw at zero rather
	 * than picking it at random.
	 */
	fun create(level: Level, config: Consumer<T>, pos: BlockPos, reason: EntitySpawnReason, tryMoveDown: Boolean, movedUp: Boolean): T? =
		factory(this, level).also { it.snapTo(Vector3d(pos.x + 0.5, pos.y.toDouble(), pos.z + 0.5), 0f, 0f); config.accept(it) }

	companion object {
		val CHEST_MINECART = register("chest_minecart", ::MinecartChest)
		val ITEM = register("item") { _, level -> ItemEntity(level, 0.0, 0.0, 0.0, ItemStack.EMPTY) }
		val CODEC = BuiltInRegistries.ENTITY_TYPE.byNameCodec()
		fun <T : Entity> register(name: String, factory: (EntityType<T>, Level) -> T) = BuiltInRegistries.ENTITY_TYPE.register(Identifier.parse(name), EntityType(factory))
	}
}
