package app.tallara.mc.library.mixin

import app.tallara.mc.library.impl.*
import app.tallara.mc.library.v2.*
import app.tallara.mc.library.v2.menu.*
import com.llamalad7.mixinextras.injector.wrapoperation.Operation
import net.minecraft.client.renderer.block.BuiltInBlockModels
import net.minecraft.client.renderer.block.model.BlockModel
import net.minecraft.core.registries.Registries
import net.minecraft.network.RegistryFriendlyByteBuf
import net.minecraft.network.codec.ByteBufCodecs
import net.minecraft.resources.*
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.level.block.Blocks
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class Menu(containerId: Int, val context: Int) : AbstractContainerMenu(null, containerId)

/** A provider as Mixin leaves it, with ContextualMenuProviderImpl merged in. */
class Provider(val context: Int) : ContextualMenuProvider<Int>, ContextualMenuProviderImpl<Int> {
	override fun getClientMenuContextCodec() = ByteBufCodecs.INT
	override fun createClientMenuContext() = context
}

class LibraryTest {
	@Test
	fun contextualMenuCarriesItsContextToTheClient() {
		val type = ContextualMenuType.create(ByteBufCodecs.INT) { id, _, context -> Menu(id, context) }
		val buffer = RegistryFriendlyByteBuf()
		Provider(7).writeClientSideData(Menu(1, 7), buffer)
		assertEquals(NeoForgePlatform::class to 7, Platform.instance::class to type.create(2, Inventory(), buffer).context)
	}

	@Test
	fun builtinRenderersHookAddsListenersModels() {
		val model = object : BlockModel.Unbaked {}
		AddBuiltinRenderers.EVENT.register { it.put(Blocks.CHEST.defaultBlockState(), model) }
		val hook = BuiltinSpecialRenderers::class.java.declaredMethods.single().apply { isAccessible = true }
		val built = hook.invoke(null, BuiltInBlockModels.Builder(), Operation { (it[0] as BuiltInBlockModels.Builder).build() }) as Map<*, *>
		assertSame(model, built[Blocks.CHEST.defaultBlockState()])
	}

	enum class Tier { WOOD, IRON }

	@Test
	fun fixedEnumMapHoldsAValueForEveryConstant() {
		val map = FixedEnumMap.create(Tier.entries) { it.ordinal * 27 }
		assertEquals(mapOf(Tier.WOOD to 0, Tier.IRON to 27), map)
		assertEquals(listOf(27, true, true, false), listOf(map[Tier.IRON], map.containsKey(Tier.WOOD), map.containsValue(27), map.containsValue(54)))
	}

	@Test
	fun extensions() {
		val id = Identifier.parse("test:id")
		assertEquals(listOf(ResourceKey.create(Registries.ITEM, id), id, Blocks.CHEST), listOf(Registries.ITEM.key(id), Registries.BLOCK.tagKey(id).location, Blocks.CHEST.holder().value()))
	}
}
