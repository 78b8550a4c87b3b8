// Stand-in for Minecraft's entity predicate
package net.minecraft.advancements.predicates.entity

import com.mojang.serialization.*
import net.minecraft.core.registries.*
import net.minecraft.resources.*
import net.minecraft.world.entity.*

class EntityTypePredicate(val types: List<EntityType<*>>) {
	fun matches(type: EntityType<*>) = type in types

	companion object { val CODEC = Codec { RegistryCodecs.homogeneousList(Registries.ENTITY_TYPE).decode(it).map(::EntityTypePredicate) } }
}
