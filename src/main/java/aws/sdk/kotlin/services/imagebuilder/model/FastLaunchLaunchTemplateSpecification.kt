/*
 * Keeps three optional launch-template strings, copied once from a Builder. The companion invoke
 * fills a fresh Builder through the caller's block and passes it to the private constructor
 * through build.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * The launch template used for faster launching.
 */
public class FastLaunchLaunchTemplateSpecification private constructor(builder: Builder) {
    /**
     * Each of the three starts null and is copied as given, with no check that ties the id, name
     * and version together.
     */
    public val launchTemplateId: String? = builder.launchTemplateId
    public val launchTemplateName: String? = builder.launchTemplateName
    public val launchTemplateVersion: String? = builder.launchTemplateVersion

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): FastLaunchLaunchTemplateSpecification = Builder().apply(block).build()
    }

    public class Builder {
        public var launchTemplateId: String? = null
        public var launchTemplateName: String? = null
        public var launchTemplateVersion: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): FastLaunchLaunchTemplateSpecification = FastLaunchLaunchTemplateSpecification(this)
    }
}
