/*
 * Read-only image record whose private constructor copies each field from a Builder. The companion
 * invoke creates that Builder, runs the caller's block on it and calls build. The recipe and
 * distribution configuration are held as nested objects, while platform is a plain string here,
 * unlike the typed Platform in ImageRecipe.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * An image build version, with its recipe and distribution configuration.
 */
public class Image private constructor(builder: Builder) {
    public val arn: String? = builder.arn
    public val dateCreated: String? = builder.dateCreated
    public val distributionConfiguration: DistributionConfiguration? = builder.distributionConfiguration
    public val imageRecipe: ImageRecipe? = builder.imageRecipe
    public val name: String? = builder.name
    public val platform: String? = builder.platform
    /**
     * An ImageType value: ImageType.fromValue maps only the exact strings AMI and DOCKER to
     * objects and wraps any other string in SdkUnknown.
     */
    public val type: ImageType? = builder.type
    public val version: String? = builder.version

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Image = Builder().apply(block).build()
    }

    /**
     * Every var starts null, so any field the block skips is null in the built Image.
     */
    public class Builder {
        public var arn: String? = null
        public var dateCreated: String? = null
        public var distributionConfiguration: DistributionConfiguration? = null
        public var imageRecipe: ImageRecipe? = null
        public var name: String? = null
        public var platform: String? = null
        public var type: ImageType? = null
        public var version: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): Image = Image(this)
    }
}
