/*
 * Hooks the building of the built-in block model map so that every AddBuiltinRenderers listener
 * can add entries to the shared builder before it is turned into the map.
 */
package app.tallara.mc.library.mixin;

import app.tallara.mc.library.v2.AddBuiltinRenderers;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import java.util.Map;

import net.minecraft.client.renderer.block.BuiltInBlockModels;
import net.minecraft.client.renderer.block.model.BlockModel;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(BuiltInBlockModels.class)
public class BuiltinSpecialRenderers {
    /**
     * Receives the builder that the target method was about to build, along with the original
     * build call to forward to.
     */
    @WrapOperation(
            method = "createBlockModels(Lnet/minecraft/client/color/block/BlockColors;)Ljava/util/Map;",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/renderer/block/BuiltInBlockModels$Builder;build()Ljava/util/Map;"
            )
    )
    private static Map<BlockState, BlockModel.Unbaked> tallaraLib$addBlockModels(BuiltInBlockModels.Builder builder, Operation<Map<BlockState, BlockModel.Unbaked>> method) {
        // Listeners must run before the original build call, because entries added after it would
        // not reach the returned map.
        AddBuiltinRenderers.EVENT.invoker().addBuiltinRenderers(builder);
        return method.call(builder);
    }
}
