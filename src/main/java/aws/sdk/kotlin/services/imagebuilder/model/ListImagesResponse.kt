/*
 * Paged result with ImageVersion items, a continuation token and a request id, all copied from a
 * Builder that invoke fills through the caller's block.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * Result of ListImages.
 */
public class ListImagesResponse private constructor(builder: Builder) {
    /**
     * Holds the same list reference the Builder held, and is null when the block leaves it unset.
     */
    public val imageVersionList: List<ImageVersion>? = builder.imageVersionList
    public val nextToken: String? = builder.nextToken
    public val requestId: String? = builder.requestId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListImagesResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var imageVersionList: List<ImageVersion>? = null
        public var nextToken: String? = null
        public var requestId: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): ListImagesResponse = ListImagesResponse(this)
    }
}
