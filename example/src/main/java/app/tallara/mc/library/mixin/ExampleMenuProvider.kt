package app.tallara.mc.library.mixin

import app.tallara.mc.library.v2.menu.ContextualMenuProvider
import net.minecraft.network.codec.ByteBufCodecs

/**
 * A contextual menu provider as Mixin leaves it, with ContextualMenuProviderImpl merged in.
 */
class ExampleMenuProvider(private val context: Int) : ContextualMenuProvider<Int>, ContextualMenuProviderImpl<Int> {
    override fun getClientMenuContextCodec() = ByteBufCodecs.INT

    override fun createClientMenuContext() = context
}
