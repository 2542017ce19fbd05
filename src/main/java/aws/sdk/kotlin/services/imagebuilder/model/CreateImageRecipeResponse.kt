/*
 * Holds the result of creating an image recipe: the image recipe ARN, the client token and a
 * request id. It is built only through the companion invoke, as the constructor is private, and
 * every field may be null.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * Result of CreateImageRecipe.
 */
public class CreateImageRecipeResponse private constructor(builder: Builder) {
    public val clientToken: String? = builder.clientToken
    public val imageRecipeArn: String? = builder.imageRecipeArn
    public val requestId: String? = builder.requestId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateImageRecipeResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var clientToken: String? = null
        public var imageRecipeArn: String? = null
        public var requestId: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): CreateImageRecipeResponse = CreateImageRecipeResponse(this)
    }
}
