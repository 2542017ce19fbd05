/*
 * Holds two optional build-instance settings, built through the companion invoke: it creates a
 * Builder, runs the caller's block on it and passes the builder to the private constructor, which
 * reads each field once. Unset fields stay null, and build checks nothing.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * Extra settings for the build instance.
 */
public class AdditionalInstanceConfiguration private constructor(builder: Builder) {
    public val systemsManagerAgent: SystemsManagerAgent? = builder.systemsManagerAgent
    public val userDataOverride: String? = builder.userDataOverride

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): AdditionalInstanceConfiguration = Builder().apply(block).build()
    }

    public class Builder {
        public var systemsManagerAgent: SystemsManagerAgent? = null
        public var userDataOverride: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): AdditionalInstanceConfiguration = AdditionalInstanceConfiguration(this)
    }
}
