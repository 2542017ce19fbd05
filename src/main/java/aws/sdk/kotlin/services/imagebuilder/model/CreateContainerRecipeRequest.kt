/*
 * Gathers every input for creating a container recipe. These are its name, semantic version and
 * description; the parent image, components, Dockerfile template data or URI and working
 * directory; instance, OS-version and platform overrides; and the target repository, KMS key, tags
 * and a client token. The caller sets any subset of the sixteen Builder properties inside the
 * block passed to the companion invoke, and the private constructor then reads each one. No field
 * is required or checked, so build never rejects a missing input.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * Request to create a container recipe.
 */
public class CreateContainerRecipeRequest private constructor(builder: Builder) {
    public val clientToken: String? = builder.clientToken
    public val components: List<ComponentConfiguration>? = builder.components
    /**
     * A value from ContainerType.fromValue may be SdkUnknown for an unrecognised string, and it is
     * stored as is.
     */
    public val containerType: ContainerType? = builder.containerType
    public val description: String? = builder.description
    /**
     * The two template fields are independent here; the builder accepts either, both or neither.
     */
    public val dockerfileTemplateData: String? = builder.dockerfileTemplateData
    public val dockerfileTemplateUri: String? = builder.dockerfileTemplateUri
    public val imageOsVersionOverride: String? = builder.imageOsVersionOverride
    public val instanceConfiguration: InstanceConfiguration? = builder.instanceConfiguration
    public val kmsKeyId: String? = builder.kmsKeyId
    public val name: String? = builder.name
    public val parentImage: String? = builder.parentImage
    public val platformOverride: Platform? = builder.platformOverride
    public val semanticVersion: String? = builder.semanticVersion
    /**
     * The map is stored as the builder held it, and null and an empty map stay distinct.
     */
    public val tags: Map<String, String>? = builder.tags
    public val targetRepository: TargetContainerRepository? = builder.targetRepository
    public val workingDirectory: String? = builder.workingDirectory

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateContainerRecipeRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var clientToken: String? = null
        public var components: List<ComponentConfiguration>? = null
        public var containerType: ContainerType? = null
        public var description: String? = null
        public var dockerfileTemplateData: String? = null
        public var dockerfileTemplateUri: String? = null
        public var imageOsVersionOverride: String? = null
        public var instanceConfiguration: InstanceConfiguration? = null
        public var kmsKeyId: String? = null
        public var name: String? = null
        public var parentImage: String? = null
        public var platformOverride: Platform? = null
        public var semanticVersion: String? = null
        public var tags: Map<String, String>? = null
        public var targetRepository: TargetContainerRepository? = null
        public var workingDirectory: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): CreateContainerRecipeRequest = CreateContainerRecipeRequest(this)
    }
}
