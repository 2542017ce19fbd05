/*
 * Holds the two optional inputs for cancelling an image build, a client token and the build
 * version ARN, set through a Builder block passed to the companion invoke. Nothing is required at
 * build time, so both may be null.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * Request to cancel an image build in progress.
 */
public class CancelImageCreationRequest private constructor(builder: Builder) {
    public val clientToken: String? = builder.clientToken
    public val imageBuildVersionArn: String? = builder.imageBuildVersionArn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CancelImageCreationRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var clientToken: String? = null
        public var imageBuildVersionArn: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): CancelImageCreationRequest = CancelImageCreationRequest(this)
    }
}
