/*
 * Holds the result of CreateImage: the image build version ARN, the client token and a request id,
 * all nullable. The companion invoke is the only way to build one, and it applies the caller's
 * block to a fresh Builder before calling the private constructor.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * Result of CreateImage.
 */
public class CreateImageResponse private constructor(builder: Builder) {
    public val clientToken: String? = builder.clientToken
    public val imageBuildVersionArn: String? = builder.imageBuildVersionArn
    public val requestId: String? = builder.requestId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateImageResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var clientToken: String? = null
        public var imageBuildVersionArn: String? = null
        public var requestId: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): CreateImageResponse = CreateImageResponse(this)
    }
}
