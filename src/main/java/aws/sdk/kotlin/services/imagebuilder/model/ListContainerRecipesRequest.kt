/*
 * Paged list request copying filters, a page size, a token and an owner from a Builder. The
 * companion invoke applies the caller's block to that Builder and then calls build.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * Request to list container recipes. maxResults 0 means unset.
 */
public class ListContainerRecipesRequest private constructor(builder: Builder) {
    /**
     * The list of Filter objects is stored as the same reference the Builder held, and it can be
     * null or empty.
     */
    public val filters: List<Filter>? = builder.filters
    public val maxResults: Int = builder.maxResults
    public val nextToken: String? = builder.nextToken
    /**
     * An Ownership object, or an SdkUnknown when built from text that Ownership.fromValue does not
     * match exactly.
     */
    public val owner: Ownership? = builder.owner

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListContainerRecipesRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var filters: List<Filter>? = null
        public var maxResults: Int = 0
        public var nextToken: String? = null
        public var owner: Ownership? = null

        public constructor()

        @PublishedApi
        internal fun build(): ListContainerRecipesRequest = ListContainerRecipesRequest(this)
    }
}
