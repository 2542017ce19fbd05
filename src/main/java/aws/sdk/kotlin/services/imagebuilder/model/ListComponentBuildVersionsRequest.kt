/*
 * Paged list request whose private constructor copies an ARN, a page size and a token from a
 * Builder. The companion invoke fills that Builder through the caller's block and then calls
 * build.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * Request to list the build versions of a component. maxResults 0 means unset.
 */
public class ListComponentBuildVersionsRequest private constructor(builder: Builder) {
    public val componentVersionArn: String? = builder.componentVersionArn
    /**
     * Declared Int rather than Int?, so it always holds a number; the Builder starts at 0, and
     * negative values are not rejected here.
     */
    public val maxResults: Int = builder.maxResults
    /**
     * Null by default and copied as given, with no parsing of its contents.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListComponentBuildVersionsRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var componentVersionArn: String? = null
        public var maxResults: Int = 0
        public var nextToken: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): ListComponentBuildVersionsRequest = ListComponentBuildVersionsRequest(this)
    }
}
