/*
 * Paged image-listing request whose private constructor copies five fields from a Builder. The
 * companion invoke fills that Builder through the caller's block and then calls build.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * Request to list images. byName false and maxResults 0 mean unset.
 */
public class ListImagesRequest private constructor(builder: Builder) {
    /**
     * A non-null Boolean that starts false in the Builder, so leaving it alone and setting it to
     * false produce the same request.
     */
    public val byName: Boolean = builder.byName
    public val filters: List<Filter>? = builder.filters
    public val maxResults: Int = builder.maxResults
    public val nextToken: String? = builder.nextToken
    /**
     * Typed as Ownership: one of its four objects, an SdkUnknown wrapping other text, or null.
     */
    public val owner: Ownership? = builder.owner

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListImagesRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var byName: Boolean = false
        public var filters: List<Filter>? = null
        public var maxResults: Int = 0
        public var nextToken: String? = null
        public var owner: Ownership? = null

        public constructor()

        @PublishedApi
        internal fun build(): ListImagesRequest = ListImagesRequest(this)
    }
}
