/*
 * Drives the mod outside the game and prints what happens. It constructs the mod, fires
 * registration and reloads every server listener from a data folder. It then has a player holding
 * the chosen tool click half of a two-block chest and a stocked chest minecart, printing the
 * results, states and inventories. Finally it draws each special model JSON under assets and tries
 * a few library helpers.
 */
package app.tallara.example

import app.tallara.mc.library.mixin.*
import app.tallara.mc.library.v2.*
import app.tallara.mc.library.v2.menu.*
import com.google.gson.*
import com.llamalad7.mixinextras.injector.wrapoperation.*
import com.mojang.blaze3d.vertex.*
import com.mojang.serialization.*
import dev.compasses.expandedstorage.*
import dev.compasses.expandedstorage.client.screen.*
import java.io.*
import net.minecraft.client.gui.*
import net.minecraft.client.model.geom.*
import net.minecraft.client.renderer.*
import net.minecraft.client.renderer.block.*
import net.minecraft.client.renderer.block.model.*
import net.minecraft.client.renderer.special.*
import net.minecraft.core.*
import net.minecraft.core.registries.*
import net.minecraft.network.*
import net.minecraft.network.codec.*
import net.minecraft.resources.*
import net.minecraft.server.level.*
import net.minecraft.world.entity.*
import net.minecraft.world.entity.player.*
import net.minecraft.world.entity.vehicle.minecart.*
import net.minecraft.world.inventory.*
import net.minecraft.world.item.*
import net.minecraft.world.level.block.*
import net.minecraft.world.level.block.state.properties.*
import net.neoforged.bus.api.*
import net.neoforged.neoforge.common.*
import org.joml.*

class ExampleMenu(val context: Int) : AbstractContainerMenu()

/** Does the host's part. Arguments: data folder, tool id, its count. */
fun main(args: Array<String>) {
	val folder = File(args.getOrElse(0) { "example/sample" })
	val modBus = BusBuilder.builder().build()
	// Constructing only adds listeners; nothing is registered or loaded until the events below are
	// posted, so this must run first.
	ExpandedStorage(modBus)
	modBus.post(RegisterEvent())
	modBus.post(RegisterSpecialModelRendererEvent())
	// Each recipe listener reads data under the folder and replaces the mod's recipe list;
	// skipping this leaves no recipes to match.
	NeoForge.EVENT_BUS.post(AddServerReloadListenersEvent()).listeners.values.forEach { it.reload(folder) }

	val level = ServerLevel()
	val player = ServerPlayer(level)
	player.mainHandItem = ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(args.getOrElse(1) { "expandedstorage:storage_mutator" }))!!, args.getOrElse(2) { "64" }.toInt())
	val chest = listOf(BlockPos(0, 64, 0), BlockPos(1, 64, 0))
	for ((i, pos) in chest.withIndex()) {
		// Index i + 1 skips SINGLE, so the first chest is LEFT and the second RIGHT; slot i then
		// gets i + 1 diamonds, one in the first half and two in the second.
		level.setBlockAndUpdate(pos, Blocks.CHEST.defaultBlockState().setValue(BlockStateProperties.CHEST_TYPE, ChestType.entries[i + 1]))
		level.getBlockEntity(pos)!!.getItems()[i] = ItemStack(Items.DIAMOND, i + 1)
	}
	val cart = MinecartChest(EntityType.CHEST_MINECART, level)
	cart.getItemStacks()[3] = ItemStack(Items.IRON_INGOT, 7)
	cart.snapTo(Vector3d(2.5, 64.0, 4.5), 90f, 0f)
	cart.customName = "Ore"
	level.addFreshEntity(cart)
	println("Chest: " + NeoForge.EVENT_BUS.post(PlayerInteractEvent.RightClickBlock(player, chest[0])).cancellationResult)
	println("Cart: " + NeoForge.EVENT_BUS.post(PlayerInteractEvent.EntityInteract(player, cart)).cancellationResult)
	for (pos in chest) println("${level.getBlockState(pos)} ${level.getBlockEntity(pos)!!.getItems().filterNot { it.isEmpty }}")
	// The cast means every entity in the level must be a minecart container by now, or this line
	// throws.
	for (it in level.entities) println("${it.type} ${it.customName} at ${it.position().x} ${it.position().z} ${(it as AbstractMinecartContainer).getItemStacks().filterNot { it.isEmpty }}")
	println("Held: ${player.mainHandItem}")

	// Sorted so the output order is stable; each JSON's type must name a registered renderer
	// codec, or !! throws.
	for (file in File(folder, "assets").walk().filter { it.extension == "json" }.sorted()) {
		val json = JsonParser.parseString(file.readText()).asJsonObject
		val codec = SpecialModelRenderers.ID_MAPPER[Identifier.parse(json["type"].asString)]!!.codec()
		draw(file.name, codec.parse(JsonOps.INSTANCE, json).getOrThrow().bake(SpecialModelRenderer.BakingContext(EntityModelSet))!!)
	}
	val graphics = GuiGraphicsExtractor()
	TexturedRect(ExpandedStorage.id("textures/gui/container.png"), 8, 18, 162, 54, 7f, 17f, 256, 256).render(graphics)
	println("Blits: ${graphics.blits}")

	val menuType = ContextualMenuType.create(ByteBufCodecs.INT) { _, _, context -> ExampleMenu(context) }
	val buffer = RegistryFriendlyByteBuf()
	ExampleMenuProvider(42).writeClientSideData(ExampleMenu(42), buffer)
	println("Menu context: ${menuType.create(1, Inventory(), buffer).context}")
	AddBuiltinRenderers.EVENT.register { it.models[Blocks.CHEST.defaultBlockState()] = object : BlockModel.Unbaked {} }
	// single() needs BuiltinSpecialRenderers to declare exactly one method; it is given a fresh
	// builder and an operation that builds it, and the printed keys show what ends up in that
	// builder.
	val wrap = BuiltinSpecialRenderers::class.java.declaredMethods.single().apply { isAccessible = true }
	println("Built-in block models: ${(wrap.invoke(null, BuiltInBlockModels.Builder(), Operation { (it[0] as BuiltInBlockModels.Builder).build() }) as Map<*, *>).keys}")
	println("FixedEnumMap: ${FixedEnumMap.create(Direction.entries) { it.clockWise }.entries}")
	val id = ExpandedStorage.id("wood_chest")
	println("${Registries.BLOCK.key(id)} ${Registries.BLOCK.tagKey(id)} ${Blocks.CHEST.holder().value()}")
}

/**
 * Submits with the empty stack's argument and a fresh pose stack, then prints each submission's
 * translation and the first and last extent points; a renderer giving no extents makes first()
 * throw.
 */
fun <T> draw(model: String, renderer: SpecialModelRenderer<T>) {
	val output = SubmitNodeCollector()
	renderer.submit(renderer.extractArgument(ItemStack.EMPTY), PoseStack(), output, 0xF000F0, 0, false, 0)
	println("$model:")
	for ((what, pose) in output.submitted) println("  $what at ${text(pose.getTranslation(Vector3f()))}")
	val extents = mutableListOf<Vector3fc>()
	renderer.getExtents(extents::add)
	println("  extents ${text(extents.first())} to ${text(extents.last())}")
}

fun text(v: Vector3fc) = "(%.2f %.2f %.2f)".format(v.x(), v.y(), v.z())
