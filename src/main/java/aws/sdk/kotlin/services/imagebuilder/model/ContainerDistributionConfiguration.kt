/*
 * Holds the container side of a distribution: the tags to apply, a description and the target
 * repository.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * Container settings of a distribution.
 */
public class ContainerDistributionConfiguration private constructor(builder: Builder) {
    /**
     * Null leaves the tags unset; an empty list is kept as a distinct value.
     */
    public val containerTags: List<String>? = builder.containerTags
    public val description: String? = builder.description
    /**
     * Stored by reference, exactly as the builder held it.
     */
    public val targetRepository: TargetContainerRepository? = builder.targetRepository

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ContainerDistributionConfiguration = Builder().apply(block).build()
    }

    public class Builder {
        public var containerTags: List<String>? = null
        public var description: String? = null
        public var targetRepository: TargetContainerRepository? = null

        public constructor()

        @PublishedApi
        internal fun build(): ContainerDistributionConfiguration = ContainerDistributionConfiguration(this)
    }
}
