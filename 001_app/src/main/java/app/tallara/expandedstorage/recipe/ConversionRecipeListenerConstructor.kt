/*
 * Bundles a listener id, a recipe name, a recipe codec and a consumer that receives the decoded
 * recipes.
 */
package app.tallara.expandedstorage.recipe

import com.mojang.serialization.Codec
import java.util.function.Consumer
import net.minecraft.resources.Identifier

data class ConversionRecipeListenerConstructor<Recipe>(
    val listenerId: Identifier,
    val recipeName: String,
    val recipeCodec: Codec<Recipe>,
    val recipeConsumer: Consumer<Collection<Recipe>>,
)
