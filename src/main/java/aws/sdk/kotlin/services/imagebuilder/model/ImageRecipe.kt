/*
 * Immutable recipe record whose private constructor copies fourteen optional fields from a
 * Builder. The companion invoke creates the Builder, applies the caller's block and calls build.
 * Lists and the tags map are stored as the same objects the Builder held, and nested types such as
 * AdditionalInstanceConfiguration are kept whole.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * An image recipe.
 */
public class ImageRecipe private constructor(builder: Builder) {
    public val additionalInstanceConfiguration: AdditionalInstanceConfiguration? = builder.additionalInstanceConfiguration
    public val arn: String? = builder.arn
    /**
     * The list reference passed in is kept as is, so mutating a mutable list after build also
     * changes what this recipe reports.
     */
    public val blockDeviceMappings: List<InstanceBlockDeviceMapping>? = builder.blockDeviceMappings
    public val components: List<ComponentConfiguration>? = builder.components
    public val dateCreated: String? = builder.dateCreated
    public val description: String? = builder.description
    public val name: String? = builder.name
    public val owner: String? = builder.owner
    public val parentImage: String? = builder.parentImage
    /**
     * Typed as Platform rather than a string, so the value is one of the Platform objects or an
     * SdkUnknown carrying the raw text.
     */
    public val platform: Platform? = builder.platform
    /**
     * Stored as given, so a null map and an empty map remain distinct values.
     */
    public val tags: Map<String, String>? = builder.tags
    public val type: ImageType? = builder.type
    public val version: String? = builder.version
    public val workingDirectory: String? = builder.workingDirectory

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ImageRecipe = Builder().apply(block).build()
    }

    /**
     * Each var starts null, and build reads whatever the block has set at that moment.
     */
    public class Builder {
        public var additionalInstanceConfiguration: AdditionalInstanceConfiguration? = null
        public var arn: String? = null
        public var blockDeviceMappings: List<InstanceBlockDeviceMapping>? = null
        public var components: List<ComponentConfiguration>? = null
        public var dateCreated: String? = null
        public var description: String? = null
        public var name: String? = null
        public var owner: String? = null
        public var parentImage: String? = null
        public var platform: Platform? = null
        public var tags: Map<String, String>? = null
        public var type: ImageType? = null
        public var version: String? = null
        public var workingDirectory: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): ImageRecipe = ImageRecipe(this)
    }
}
