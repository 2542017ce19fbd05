/*
 * Result pairing an Image with a request id, both copied from a Builder that invoke fills through
 * the caller's block before build runs the private constructor.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * Result of GetImage.
 */
public class GetImageResponse private constructor(builder: Builder) {
    /**
     * Holds the same Image object the Builder held, and is null when the block leaves it unset.
     */
    public val image: Image? = builder.image
    public val requestId: String? = builder.requestId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetImageResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var image: Image? = null
        public var requestId: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): GetImageResponse = GetImageResponse(this)
    }
}
