/*
 * Describes what one distribution entry produces for a region: AMI settings, container settings,
 * fast-launch and launch-template lists, license configuration ARNs and an S3 export. Every part
 * is optional and independent, so a single entry may carry any mix of them. The companion invoke
 * fills a Builder, and the private constructor reads the seven fields once.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * Where and how an output image is distributed in one Region.
 */
public class Distribution private constructor(builder: Builder) {
    public val amiDistributionConfiguration: AmiDistributionConfiguration? = builder.amiDistributionConfiguration
    public val containerDistributionConfiguration: ContainerDistributionConfiguration? = builder.containerDistributionConfiguration
    /**
     * Fast-launch and launch-template entries are lists, so null means unset and an empty list is
     * a separate value.
     */
    public val fastLaunchConfigurations: List<FastLaunchConfiguration>? = builder.fastLaunchConfigurations
    public val launchTemplateConfigurations: List<LaunchTemplateConfiguration>? = builder.launchTemplateConfigurations
    public val licenseConfigurationArns: List<String>? = builder.licenseConfigurationArns
    /**
     * The region is a plain string; no format check happens here.
     */
    public val region: String? = builder.region
    public val s3ExportConfiguration: S3ExportConfiguration? = builder.s3ExportConfiguration

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Distribution = Builder().apply(block).build()
    }

    public class Builder {
        public var amiDistributionConfiguration: AmiDistributionConfiguration? = null
        public var containerDistributionConfiguration: ContainerDistributionConfiguration? = null
        public var fastLaunchConfigurations: List<FastLaunchConfiguration>? = null
        public var launchTemplateConfigurations: List<LaunchTemplateConfiguration>? = null
        public var licenseConfigurationArns: List<String>? = null
        public var region: String? = null
        public var s3ExportConfiguration: S3ExportConfiguration? = null

        public constructor()

        @PublishedApi
        internal fun build(): Distribution = Distribution(this)
    }
}
