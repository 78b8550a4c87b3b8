// Stand-in for Minecraft's entities
package net.minecraft.world.entity

import java.util.function.Consumer
import kotlin.math.floor
import net.minecraft.core.BlockPos
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier
import net.minecraft.world.entity.vehicle.minecart.MinecartChest
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

data class Vec3(val x: Double, val y: Double, val z: Double)

open class Entity(val type: EntityType<*>, val level: Level) {
	var position = Vec3(0.0, 0.0, 0.0)
	var yRot = 0f
	var xRot = 0f
	var deltaMovement = position
	var customName: Component? = null
	val onPos get() = BlockPos(floor(position.x).toInt(), floor(position.y - 0.2).toInt(), floor(position.z).toInt())
	fun level() = level
	fun position() = position
	fun remove(reason: RemovalReason) = level.entities.remove(this)

	fun snapTo(position: Vec3, yRot: Float, xRot: Float) {
		this.position = position
		this.yRot = yRot
		this.xRot = xRot
	}

	enum class RemovalReason { DISCARDED }
}

class ItemEntity(level: Level, x: Double, y: Double, z: Double, val item: ItemStack) : Entity(EntityType.ITEM, level) {
	init { snapTo(Vec3(x, y, z), 0f, 0f) }
}

enum class EntitySpawnReason { CONVERSION }

class EntityType<T : Entity>(val factory: (EntityType<T>, Level) -> T) {
	fun create(level: Level, config: Consumer<T>, pos: BlockPos, reason: EntitySpawnReason, tryMoveDown: Boolean, movedUp: Boolean): T? =
		factory(this, level).also {
			it.snapTo(Vec3(pos.x + 0.5, pos.y.toDouble(), pos.z + 0.5), 0f, 0f)
			config.accept(it)
		}
	override fun toString() = "${BuiltInRegistries.ENTITY_TYPE.getKey(this)}"

	companion object {
		val CHEST_MINECART = register("chest_minecart", ::MinecartChest)
		val ITEM = register("item") { _, level -> ItemEntity(level, 0.0, 0.0, 0.0, ItemStack.EMPTY) }
		val CODEC = BuiltInRegistries.ENTITY_TYPE.byNameCodec()
		private fun <T : Entity> register(name: String, factory: (EntityType<T>, Level) -> T) =
			BuiltInRegistries.ENTITY_TYPE.register(Identifier.parse(name), EntityType(factory))
	}
}
