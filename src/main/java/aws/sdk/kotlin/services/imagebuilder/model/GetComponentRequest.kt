/*
 * Request holding one optional ARN string, which the private constructor copies from a Builder
 * that invoke fills through the caller's block.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * Request for one component build version.
 */
public class GetComponentRequest private constructor(builder: Builder) {
    /**
     * Null unless the block sets it, and the string is not checked for ARN form here.
     */
    public val componentBuildVersionArn: String? = builder.componentBuildVersionArn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetComponentRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var componentBuildVersionArn: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): GetComponentRequest = GetComponentRequest(this)
    }
}
