package app.tallara.mc.library.mixin

import app.tallara.mc.library.v2.menu.*
import net.minecraft.network.codec.*

/** A provider with ContextualMenuProviderImpl merged in, as Mixin does. */
class ExampleMenuProvider(private val context: Int) : ContextualMenuProvider<Int>, ContextualMenuProviderImpl<Int> {
	override fun getClientMenuContextCodec() = ByteBufCodecs.INT
	override fun createClientMenuContext() = context
}
