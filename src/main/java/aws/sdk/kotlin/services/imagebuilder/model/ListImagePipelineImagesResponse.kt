/*
 * Paged result carrying ImageSummary items, a token and a request id, copied once from a Builder
 * that invoke fills by applying the caller's block.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * Result of ListImagePipelineImages.
 */
public class ListImagePipelineImagesResponse private constructor(builder: Builder) {
    /**
     * Stored as the same list reference the Builder held, so null and an empty list stay distinct.
     */
    public val imageSummaryList: List<ImageSummary>? = builder.imageSummaryList
    /**
     * An opaque string copied unchanged, and null when the block leaves it unset.
     */
    public val nextToken: String? = builder.nextToken
    public val requestId: String? = builder.requestId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListImagePipelineImagesResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var imageSummaryList: List<ImageSummary>? = null
        public var nextToken: String? = null
        public var requestId: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): ListImagePipelineImagesResponse = ListImagePipelineImagesResponse(this)
    }
}
