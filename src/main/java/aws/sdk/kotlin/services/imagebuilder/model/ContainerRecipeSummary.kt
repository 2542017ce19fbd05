/*
 * Gives a short view of a container recipe: ARN, name, owner, platform, parent image, creation
 * date and container type. All seven fields are nullable strings read from the Builder when the
 * private constructor runs inside the companion invoke.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * A short view of a container recipe.
 */
public class ContainerRecipeSummary private constructor(builder: Builder) {
    public val arn: String? = builder.arn
    /**
     * The container type here is a plain string, not the ContainerType class.
     * ContainerType.fromValue can turn it into Docker or SdkUnknown.
     */
    public val containerType: String? = builder.containerType
    public val dateCreated: String? = builder.dateCreated
    public val name: String? = builder.name
    public val owner: String? = builder.owner
    public val parentImage: String? = builder.parentImage
    public val platform: String? = builder.platform

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ContainerRecipeSummary = Builder().apply(block).build()
    }

    public class Builder {
        public var arn: String? = null
        public var containerType: String? = null
        public var dateCreated: String? = null
        public var name: String? = null
        public var owner: String? = null
        public var parentImage: String? = null
        public var platform: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): ContainerRecipeSummary = ContainerRecipeSummary(this)
    }
}
