/*
 * Hides loader-specific creation of menu types behind an interface, with one shared implementation
 * looked up lazily through the mod entrypoint system under a fixed key.
 */
package app.tallara.mc.library.impl

import app.tallara.mc.library.v2.menu.ContextualMenuType

import dev.yumi.mc.core.api.YumiMods

import io.netty.buffer.ByteBuf

import net.minecraft.network.codec.StreamCodec
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.MenuType

public interface Platform {

    public fun <Context, Menu: AbstractContainerMenu> createMenuType(
        clientContextCodec: StreamCodec<in ByteBuf, Context>,
        constructor: ContextualMenuType.ContextualMenuConstructor<Context, Menu>
    ): MenuType<Menu>

    public companion object {
        // Resolved once from the first registered platform entrypoint.
        @JvmStatic
        public val instance: Platform by lazy {
            // Kotlin's first() throws if no entrypoint is registered under this key; if there are
            // several, only the first is used.
            YumiMods.get().getEntrypoints("tallara_lib:platform", Platform::class.java).first().value()
        }
    }
}
