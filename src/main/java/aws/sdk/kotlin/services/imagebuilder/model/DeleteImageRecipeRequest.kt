/*
 * Names the image recipe to delete by its ARN. The single field is nullable and is set through a
 * Builder block passed to the companion invoke, with no check at build time.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * Request to delete an image recipe.
 */
public class DeleteImageRecipeRequest private constructor(builder: Builder) {
    public val imageRecipeArn: String? = builder.imageRecipeArn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteImageRecipeRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var imageRecipeArn: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): DeleteImageRecipeRequest = DeleteImageRecipeRequest(this)
    }
}
