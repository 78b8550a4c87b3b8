/*
 * Static factory that pairs a context codec with a menu constructor taking a context of that
 * codec's type, and hands both to the platform instance to build the MenuType.
 */
package app.tallara.mc.library.v2.menu;

import app.tallara.mc.library.impl.Platform;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

import org.jspecify.annotations.NullMarked;

@NullMarked
public class ContextualMenuType {
    /**
     * Always throws, so the class stays a holder of static definitions only.
     */
    private ContextualMenuType() {
        throw new UnsupportedOperationException("ContextualMenuType only contains static definitions.");
    }

    /**
     * Called with the container id, the player's inventory and a context of the type the paired
     * codec reads.
     */
    public interface ContextualMenuConstructor<Context, Menu extends AbstractContainerMenu> {
        Menu create(int containerId, Inventory playerInventory, Context context);
    }

    public static <Context, Menu extends AbstractContainerMenu> MenuType<Menu> create(
            StreamCodec<? super ByteBuf, Context> clientContextCodec,
            ContextualMenuConstructor<Context, Menu> constructor) {
        return Platform.getInstance().createMenuType(clientContextCodec, constructor);
    }
}
