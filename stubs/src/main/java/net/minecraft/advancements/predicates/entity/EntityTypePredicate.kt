// Stand-in for Minecraft's entity type predicate
package net.minecraft.advancements.predicates.entity

import com.mojang.serialization.Codec
import net.minecraft.core.registries.Registries
import net.minecraft.resources.RegistryCodecs
import net.minecraft.world.entity.EntityType

class EntityTypePredicate(val types: List<EntityType<*>>) {
	fun matches(type: EntityType<*>) = type in types

	companion object { val CODEC = Codec { RegistryCodecs.homogeneousList(Registries.ENTITY_TYPE).decode(it).map(::EntityTypePredicate) } }
}
