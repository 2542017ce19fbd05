/*
 * Gathers the inputs for creating an image recipe: name, semantic version, description and parent
 * image; components with their parameters; block device mappings and working directory; extra
 * instance settings; and tags and a client token. Each of the ten fields is nullable and read from
 * the Builder when the companion invoke builds the object.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * Request to create an image recipe.
 */
public class CreateImageRecipeRequest private constructor(builder: Builder) {
    /**
     * Nests AdditionalInstanceConfiguration, which holds the agent setting and a user-data
     * override.
     */
    public val additionalInstanceConfiguration: AdditionalInstanceConfiguration? = builder.additionalInstanceConfiguration
    public val blockDeviceMappings: List<InstanceBlockDeviceMapping>? = builder.blockDeviceMappings
    public val clientToken: String? = builder.clientToken
    /**
     * Each entry pairs a component ARN with its ComponentParameter list. The list keeps the order
     * the caller gave.
     */
    public val components: List<ComponentConfiguration>? = builder.components
    public val description: String? = builder.description
    public val name: String? = builder.name
    public val parentImage: String? = builder.parentImage
    public val semanticVersion: String? = builder.semanticVersion
    public val tags: Map<String, String>? = builder.tags
    public val workingDirectory: String? = builder.workingDirectory

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateImageRecipeRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var additionalInstanceConfiguration: AdditionalInstanceConfiguration? = null
        public var blockDeviceMappings: List<InstanceBlockDeviceMapping>? = null
        public var clientToken: String? = null
        public var components: List<ComponentConfiguration>? = null
        public var description: String? = null
        public var name: String? = null
        public var parentImage: String? = null
        public var semanticVersion: String? = null
        public var tags: Map<String, String>? = null
        public var workingDirectory: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): CreateImageRecipeRequest = CreateImageRecipeRequest(this)
    }
}
