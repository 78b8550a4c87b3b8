package app.tallara.mc.library.v2.menu;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.MenuProvider;

import org.jspecify.annotations.NullMarked;

/**
 * A menu provider with some additional context.
 * Additional data is used to create the context on the client side.
 * @param <Context> The type of additional context used to open or create the menu
 */
@NullMarked
public interface ContextualMenuProvider<Context> extends MenuProvider {
    /**
     * Provides the codec to decode/encode the context object on both client and server.
     */
    StreamCodec<? super ByteBuf, Context> getClientMenuContextCodec();

    /**
     * Creates the client side context object.
     * This object will replace <code>this</code> in the client side menu factory.
     */
    Context createClientMenuContext();
}
