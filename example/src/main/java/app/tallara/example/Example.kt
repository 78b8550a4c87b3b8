package app.tallara.example

import app.tallara.mc.library.mixin.*
import app.tallara.mc.library.v2.AddBuiltinRenderers
import app.tallara.mc.library.v2.menu.ContextualMenuType
import com.google.gson.JsonParser
import com.llamalad7.mixinextras.injector.wrapoperation.Operation
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.serialization.JsonOps
import dev.compasses.expandedstorage.ExpandedStorage
import java.nio.file.*
import net.minecraft.client.model.geom.EntityModelSet
import net.minecraft.client.renderer.SubmitNodeCollector
import net.minecraft.client.renderer.block.BuiltInBlockModels
import net.minecraft.client.renderer.block.model.BlockModel
import net.minecraft.client.renderer.special.*
import net.minecraft.core.BlockPos
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.network.RegistryFriendlyByteBuf
import net.minecraft.network.codec.ByteBufCodecs
import net.minecraft.resources.Identifier
import net.minecraft.server.level.*
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.vehicle.minecart.*
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.item.*
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity
import net.minecraft.world.level.block.state.properties.*
import net.neoforged.bus.api.BusBuilder
import net.neoforged.neoforge.client.event.RegisterSpecialModelRendererEvent
import net.neoforged.neoforge.common.NeoForge
import net.neoforged.neoforge.event.AddServerReloadListenersEvent
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent
import net.neoforged.neoforge.registries.RegisterEvent

class ExampleMenu(containerId: Int, val context: Int) : AbstractContainerMenu(null, containerId)

/**
 * Does the host's part as NeoForge, a player, a client and Mixin would. Arguments: data folder, tool id, tool count.
 */
fun main(args: Array<String>) {
	val folder = Path.of(args.getOrElse(0) { "example/sample" })
	val modBus = BusBuilder.builder().build()
	ExpandedStorage(modBus)
	modBus.post(RegisterEvent())
	modBus.post(RegisterSpecialModelRendererEvent())
	NeoForge.EVENT_BUS.post(AddServerReloadListenersEvent()).listeners.values.forEach { it.reload(folder) }

	val level = ServerLevel()
	val player = ServerPlayer(level)
	val tool = BuiltInRegistries.ITEM.getValue(Identifier.parse(args.getOrElse(1) { "expandedstorage:storage_mutator" }))!!
	player.mainHandItem = ItemStack(tool, args.getOrElse(2) { "64" }.toInt())
	val chest = listOf(BlockPos(0, 64, 0), BlockPos(1, 64, 0))
	for ((i, pos) in chest.withIndex()) {
		level.setBlockAndUpdate(pos, Blocks.CHEST.defaultBlockState().setValue(BlockStateProperties.CHEST_TYPE, ChestType.entries[i + 1]))
		(level.getBlockEntity(pos) as RandomizableContainerBlockEntity).getItems()[0] = ItemStack(Items.DIAMOND, i + 1)
	}
	val cart = MinecartChest(EntityType.CHEST_MINECART, level)
	cart.getItemStacks()[0] = ItemStack(Items.IRON_INGOT, 7)
	level.addFreshEntity(cart)
	val show = { title: String ->
		println(title)
		for (pos in chest) println("  ${level.getBlockState(pos)}: ${(level.getBlockEntity(pos) as? RandomizableContainerBlockEntity)?.getItems()?.filterNot { it.isEmpty }}")
		for (it in level.getAllEntities()) println("  ${it.type}: ${(it as? AbstractMinecartContainer)?.getItemStacks()?.filterNot { s -> s.isEmpty }}")
		println("  held: ${player.mainHandItem}")
	}
	show("Before:")
	println("Tool on the chest: ${NeoForge.EVENT_BUS.post(PlayerInteractEvent.RightClickBlock(player, chest[0])).cancellationResult}")
	println("Tool on the cart: ${NeoForge.EVENT_BUS.post(PlayerInteractEvent.EntityInteract(player, cart)).cancellationResult}")
	show("After:")

	val models = folder.resolve("assets")
	if (Files.isDirectory(models)) Files.walk(models).use { it.filter { p -> p.toString().endsWith(".json") }.sorted().toList() }.forEach { file ->
		val unbaked = SpecialModelRenderers.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(Files.readString(file))).getOrThrow()
		println("Item model $file submits:")
		draw(unbaked.bake(SpecialModelRenderer.BakingContext(EntityModelSet.vanilla()))!!).forEach { (what, pose) -> println("  $what under\n$pose") }
	}

	val menuType = ContextualMenuType.create(ByteBufCodecs.INT) { id, _, context -> ExampleMenu(id, context) }
	val buffer = RegistryFriendlyByteBuf()
	ExampleMenuProvider(42).writeClientSideData(ExampleMenu(1, 42), buffer)
	println("Client menu context from the buffer: ${menuType.create(1, Inventory(), buffer).context}")
	AddBuiltinRenderers.EVENT.register { it.put(Blocks.CHEST.defaultBlockState(), object : BlockModel.Unbaked {}) }
	val hook = BuiltinSpecialRenderers::class.java.declaredMethods.single().apply { isAccessible = true }
	println("Built-in block models: ${(hook.invoke(null, BuiltInBlockModels.Builder(), Operation { (it[0] as BuiltInBlockModels.Builder).build() }) as Map<*, *>).keys}")
}

fun <T> draw(renderer: SpecialModelRenderer<T>) =
	SubmitNodeCollector().also { renderer.submit(renderer.extractArgument(ItemStack.EMPTY), PoseStack(), it, 0xF000F0, 0, false, 0) }.submitted
