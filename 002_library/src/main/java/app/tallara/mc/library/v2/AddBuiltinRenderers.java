/*
 * Client event that receives the built-in block models builder, so listeners can add entries
 * before it is built; the mixin on built-in block models fires it.
 */
package app.tallara.mc.library.v2;

import dev.yumi.commons.event.Event;
import dev.yumi.mc.core.api.YumiEvents;
import dev.yumi.mc.core.api.event.client.ClientEventAwareListener;

import net.minecraft.client.renderer.block.BuiltInBlockModels;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.NullMarked;

@FunctionalInterface
@NullMarked
public interface AddBuiltinRenderers extends ClientEventAwareListener {
    Event<Identifier, AddBuiltinRenderers> EVENT = YumiEvents.EVENTS.create(AddBuiltinRenderers.class);

    void addBuiltinRenderers(BuiltInBlockModels.Builder builder);
}
