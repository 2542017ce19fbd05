/*
 * Launch-template settings copied once from a Builder, which the companion invoke fills by running
 * the caller's block and then passes to the private constructor through build.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * A launch template to update with the output AMI.
 */
public class LaunchTemplateConfiguration private constructor(builder: Builder) {
    public val accountId: String? = builder.accountId
    public val launchTemplateId: String? = builder.launchTemplateId
    /**
     * Nullable Boolean with three states, null, true and false, unlike the non-null enabled flag
     * in FastLaunchConfiguration.
     */
    public val setDefaultVersion: Boolean? = builder.setDefaultVersion

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): LaunchTemplateConfiguration = Builder().apply(block).build()
    }

    /**
     * Every var starts null, so a skipped field stays null in the built object.
     */
    public class Builder {
        public var accountId: String? = null
        public var launchTemplateId: String? = null
        public var setDefaultVersion: Boolean? = null

        public constructor()

        @PublishedApi
        internal fun build(): LaunchTemplateConfiguration = LaunchTemplateConfiguration(this)
    }
}
