// Stand-in for Minecraft's entities and their Component names
package net.minecraft.world.entity

import java.util.function.Consumer
import kotlin.math.floor
import net.minecraft.core.BlockPos
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.Identifier
import net.minecraft.world.entity.vehicle.minecart.MinecartChest
import net.minecraft.world.item.ItemStack
import net.minecraft.server.level.Level
import org.joml.Vector3d

data class Component(val string: String) {
	companion object { fun literal(text: String) = Component(text) }
}

open class Entity(val type: EntityType<*>, val level: Level) {
	var position = Vector3d()
	var yRot = 0f
	var xRot = 0f
	var deltaMovement = Vector3d()
	var customName: Component? = null
	val onPos get() = BlockPos(floor(position.x).toInt(), floor(position.y - 0.2).toInt(), floor(position.z).toInt())
	fun position() = position
	fun remove(reason: RemovalReason) = level.entities.remove(this)
	fun snapTo(position: Vector3d, yRot: Float, xRot: Float) {
		this.position = position
		this.yRot = yRot
		this.xRot = xRot
	}

	enum class RemovalReason { DISCARDED }
}

class ItemEntity(level: Level, x: Double, y: Double, z: Double, val item: ItemStack) : Entity(EntityType.ITEM, level) {
	init { snapTo(Vector3d(x, y, z), 0f, 0f) }
}

enum class EntitySpawnReason { CONVERSION }

class EntityType<T : Entity>(val factory: (EntityType<T>, Level) -> T) {
	fun create(level: Level, config: Consumer<T>, pos: BlockPos, reason: EntitySpawnReason, tryMoveDown: Boolean, movedUp: Boolean): T? =
		factory(this, level).also { it.snapTo(Vector3d(pos.x + 0.5, pos.y.toDouble(), pos.z + 0.5), 0f, 0f); config.accept(it) }

	companion object {
		val CHEST_MINECART = register("chest_minecart", ::MinecartChest)
		val ITEM = register("item") { _, level -> ItemEntity(level, 0.0, 0.0, 0.0, ItemStack.EMPTY) }
		val CODEC = BuiltInRegistries.ENTITY_TYPE.byNameCodec()
		fun <T : Entity> register(name: String, factory: (EntityType<T>, Level) -> T) = BuiltInRegistries.ENTITY_TYPE.register(Identifier.parse(name), EntityType(factory))
	}
}
