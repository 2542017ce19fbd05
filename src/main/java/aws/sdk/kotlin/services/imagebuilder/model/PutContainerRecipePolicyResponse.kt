/*
 * Result echoing a container recipe ARN with a request id, both copied from a Builder that the
 * companion invoke fills through the caller's block.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * Result of PutContainerRecipePolicy.
 */
public class PutContainerRecipePolicyResponse private constructor(builder: Builder) {
    /**
     * Null unless the block sets it, and it is not compared here with the ARN in the request.
     */
    public val containerRecipeArn: String? = builder.containerRecipeArn
    public val requestId: String? = builder.requestId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PutContainerRecipePolicyResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var containerRecipeArn: String? = null
        public var requestId: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): PutContainerRecipePolicyResponse = PutContainerRecipePolicyResponse(this)
    }
}
