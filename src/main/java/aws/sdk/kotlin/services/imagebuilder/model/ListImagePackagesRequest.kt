/*
 * Paged request for one image build version, copying an ARN, a page size and a token from a
 * Builder that invoke fills through the caller's block before build runs.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * Request to list the packages of an image. maxResults 0 means unset.
 */
public class ListImagePackagesRequest private constructor(builder: Builder) {
    public val imageBuildVersionArn: String? = builder.imageBuildVersionArn
    /**
     * A non-null Int that the Builder starts at 0, with no range check applied at construction.
     */
    public val maxResults: Int = builder.maxResults
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListImagePackagesRequest = Builder().apply(block).build()
    }

    public class Builder {
        /**
         * Null unless the block sets it, and not checked for ARN form here.
         */
        public var imageBuildVersionArn: String? = null
        public var maxResults: Int = 0
        public var nextToken: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): ListImagePackagesRequest = ListImagePackagesRequest(this)
    }
}
