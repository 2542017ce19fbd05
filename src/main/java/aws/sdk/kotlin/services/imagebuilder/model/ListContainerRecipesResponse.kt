/*
 * Paged result holding a summary list, a continuation token and a request id, all copied from a
 * Builder that invoke fills through the caller's block.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * Result of ListContainerRecipes.
 */
public class ListContainerRecipesResponse private constructor(builder: Builder) {
    /**
     * Null and empty are distinct here, and the list is kept as the same object the Builder held.
     */
    public val containerRecipeSummaryList: List<ContainerRecipeSummary>? = builder.containerRecipeSummaryList
    /**
     * Kept as an opaque string, and null when the block does not set it.
     */
    public val nextToken: String? = builder.nextToken
    public val requestId: String? = builder.requestId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListContainerRecipesResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var containerRecipeSummaryList: List<ContainerRecipeSummary>? = null
        public var nextToken: String? = null
        public var requestId: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): ListContainerRecipesResponse = ListContainerRecipesResponse(this)
    }
}
