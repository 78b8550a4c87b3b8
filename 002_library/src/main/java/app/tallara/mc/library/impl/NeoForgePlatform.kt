/*
 * Implements the platform hook for NeoForge by turning a context codec and a menu constructor into
 * a menu type whose client-side factory reads extra data from the opening packet.
 */
package app.tallara.mc.library.impl

import app.tallara.mc.library.v2.menu.ContextualMenuType

import io.netty.buffer.ByteBuf

import net.minecraft.network.codec.StreamCodec
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.MenuType
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension

public class NeoForgePlatform : Platform {

    override fun <Context, Menu: AbstractContainerMenu> createMenuType(
        clientContextCodec: StreamCodec<in ByteBuf, Context>,
        constructor: ContextualMenuType.ContextualMenuConstructor<Context, Menu>
    ): MenuType<Menu> {
        // The context is decoded from the packet buffer, then passed to the constructor with the
        // container id and inventory.
        return IMenuTypeExtension.create { containerId, inventory, networkData ->
            constructor.create(containerId, inventory, clientContextCodec.decode(networkData))
        }
    }

}
