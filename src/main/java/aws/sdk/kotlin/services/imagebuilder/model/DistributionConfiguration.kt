/*
 * Holds a full distribution configuration: ARN, name, description, creation and update dates,
 * tags, a timeout and the list of per-region Distribution entries.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * A distribution configuration.
 */
public class DistributionConfiguration private constructor(builder: Builder) {
    public val arn: String? = builder.arn
    public val dateCreated: String? = builder.dateCreated
    public val dateUpdated: String? = builder.dateUpdated
    public val description: String? = builder.description
    /**
     * Each Distribution in the list carries its own region string, and nothing here stops two
     * entries from naming the same region.
     */
    public val distributions: List<Distribution>? = builder.distributions
    public val name: String? = builder.name
    public val tags: Map<String, String>? = builder.tags
    /**
     * A nullable Int with no range check, so zero or negative values pass through build unchanged.
     */
    public val timeoutMinutes: Int? = builder.timeoutMinutes

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DistributionConfiguration = Builder().apply(block).build()
    }

    public class Builder {
        public var arn: String? = null
        public var dateCreated: String? = null
        public var dateUpdated: String? = null
        public var description: String? = null
        public var distributions: List<Distribution>? = null
        public var name: String? = null
        public var tags: Map<String, String>? = null
        public var timeoutMinutes: Int? = null

        public constructor()

        @PublishedApi
        internal fun build(): DistributionConfiguration = DistributionConfiguration(this)
    }
}
