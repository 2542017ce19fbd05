/*
 * Request holding one optional ARN string, copied into a read-only property from a Builder that
 * the companion invoke fills by running the caller's block.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * Request for one distribution configuration.
 */
public class GetDistributionConfigurationRequest private constructor(builder: Builder) {
    /**
     * Copied once at construction, so assigning the Builder field again after build leaves an
     * already built request unchanged.
     */
    public val distributionConfigurationArn: String? = builder.distributionConfigurationArn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetDistributionConfigurationRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var distributionConfigurationArn: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): GetDistributionConfigurationRequest = GetDistributionConfigurationRequest(this)
    }
}
