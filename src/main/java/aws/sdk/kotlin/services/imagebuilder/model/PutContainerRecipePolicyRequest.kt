/*
 * Request pairing a container recipe ARN with a policy string, both copied from a Builder that
 * invoke fills by running the caller's block.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * Request to apply a policy to a container recipe.
 */
public class PutContainerRecipePolicyRequest private constructor(builder: Builder) {
    public val containerRecipeArn: String? = builder.containerRecipeArn
    /**
     * Kept as a raw string, and nothing here parses or validates it.
     */
    public val policy: String? = builder.policy

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PutContainerRecipePolicyRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var containerRecipeArn: String? = null
        public var policy: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): PutContainerRecipePolicyRequest = PutContainerRecipePolicyRequest(this)
    }
}
