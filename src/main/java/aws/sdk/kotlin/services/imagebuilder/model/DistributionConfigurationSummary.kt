/*
 * Gives a short view of a distribution configuration: identity, dates, description, tags and the
 * list of regions, but not the Distribution entries themselves.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * A short view of a distribution configuration.
 */
public class DistributionConfigurationSummary private constructor(builder: Builder) {
    public val arn: String? = builder.arn
    /**
     * Both dates are raw strings, stored without parsing.
     */
    public val dateCreated: String? = builder.dateCreated
    public val dateUpdated: String? = builder.dateUpdated
    public val description: String? = builder.description
    public val name: String? = builder.name
    /**
     * Regions are plain strings here, whereas DistributionConfiguration keeps full Distribution
     * objects that each hold one region.
     */
    public val regions: List<String>? = builder.regions
    public val tags: Map<String, String>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DistributionConfigurationSummary = Builder().apply(block).build()
    }

    public class Builder {
        public var arn: String? = null
        public var dateCreated: String? = null
        public var dateUpdated: String? = null
        public var description: String? = null
        public var name: String? = null
        public var regions: List<String>? = null
        public var tags: Map<String, String>? = null

        public constructor()

        @PublishedApi
        internal fun build(): DistributionConfigurationSummary = DistributionConfigurationSummary(this)
    }
}
