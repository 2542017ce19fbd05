/*
 * Result of an import: three optional strings copied from a Builder that invoke fills by running
 * the caller's block before build calls the private constructor.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * Result of ImportComponent.
 */
public class ImportComponentResponse private constructor(builder: Builder) {
    /**
     * Carried back as a plain string, and nothing here compares it with the token in
     * ImportComponentRequest.
     */
    public val clientToken: String? = builder.clientToken
    /**
     * Null unless the block sets it, and it is not checked for ARN form here.
     */
    public val componentBuildVersionArn: String? = builder.componentBuildVersionArn
    public val requestId: String? = builder.requestId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ImportComponentResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var clientToken: String? = null
        public var componentBuildVersionArn: String? = null
        public var requestId: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): ImportComponentResponse = ImportComponentResponse(this)
    }
}
