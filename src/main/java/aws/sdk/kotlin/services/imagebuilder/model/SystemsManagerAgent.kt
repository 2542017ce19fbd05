/*
 * Holds one optional flag for the agent on the build instance, set through a Builder that the
 * companion invoke configures and builds; a flag left unset stays null rather than false.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * Settings for the Systems Manager agent on the build instance.
 */
public class SystemsManagerAgent private constructor(builder: Builder) {
    public val uninstallAfterBuild: Boolean? = builder.uninstallAfterBuild

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): SystemsManagerAgent = Builder().apply(block).build()
    }

    public class Builder {
        public var uninstallAfterBuild: Boolean? = null

        public constructor()

        @PublishedApi
        internal fun build(): SystemsManagerAgent = SystemsManagerAgent(this)
    }
}
