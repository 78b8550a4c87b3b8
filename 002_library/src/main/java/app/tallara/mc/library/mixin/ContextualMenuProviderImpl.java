/*
 * Gives every ContextualMenuProvider a default for NeoForge's client-side data hook, which writes
 * the provider's client context into the given buffer using the provider's own codec.
 */
package app.tallara.mc.library.mixin;

import app.tallara.mc.library.v2.menu.ContextualMenuProvider;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.neoforged.neoforge.common.extensions.IMenuProviderExtension;

import org.jspecify.annotations.NullMarked;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@NullMarked
@Mixin(ContextualMenuProvider.class)
interface ContextualMenuProviderImpl<Context> extends IMenuProviderExtension {
    /**
     * Binds to the target interface's abstract methods so that the default method below can call
     * them.
     */
    @Shadow
    StreamCodec<? super ByteBuf, Context> getClientMenuContextCodec();

    @Shadow
    Context createClientMenuContext();

    @Override
    default void writeClientSideData(AbstractContainerMenu menu, RegistryFriendlyByteBuf buffer) {
        this.getClientMenuContextCodec().encode(buffer, this.createClientMenuContext());
    }
}
