/*
 * Collects the ARNs that define an image build, a container or image recipe plus infrastructure
 * and distribution configurations, along with a client token.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * Request to create an image.
 */
public class CreateImageRequest private constructor(builder: Builder) {
    public val clientToken: String? = builder.clientToken
    /**
     * The container and image recipe ARNs are separate fields. Nothing here requires exactly one
     * of them to be set, so both or neither pass through build.
     */
    public val containerRecipeArn: String? = builder.containerRecipeArn
    public val distributionConfigurationArn: String? = builder.distributionConfigurationArn
    public val imageRecipeArn: String? = builder.imageRecipeArn
    public val infrastructureConfigurationArn: String? = builder.infrastructureConfigurationArn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateImageRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var clientToken: String? = null
        public var containerRecipeArn: String? = null
        public var distributionConfigurationArn: String? = null
        public var imageRecipeArn: String? = null
        public var infrastructureConfigurationArn: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): CreateImageRequest = CreateImageRequest(this)
    }
}
