/*
 * Holds fast-launch settings as read-only values that the private constructor copies once from a
 * Builder. The companion invoke creates a Builder, runs the caller's block on it, then calls
 * build, which hands the Builder to that constructor. Every property except enabled is nullable
 * and stays null unless the block sets it.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * Windows faster-launching settings for one account. enabled is never null.
 */
public class FastLaunchConfiguration private constructor(builder: Builder) {
    public val accountId: String? = builder.accountId
    /**
     * A Builder the block never touches yields false here, because the Builder field starts at
     * false, so an explicit false looks the same as one never set.
     */
    public val enabled: Boolean = builder.enabled
    public val launchTemplate: FastLaunchLaunchTemplateSpecification? = builder.launchTemplate
    public val maxParallelLaunches: Int? = builder.maxParallelLaunches
    public val snapshotConfiguration: FastLaunchSnapshotConfiguration? = builder.snapshotConfiguration

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): FastLaunchConfiguration = Builder().apply(block).build()
    }

    /**
     * Mutable staging area: the block writes these vars, and build reads them all at once, so
     * changing the Builder after build does not alter an object already made.
     */
    public class Builder {
        public var accountId: String? = null
        public var enabled: Boolean = false
        public var launchTemplate: FastLaunchLaunchTemplateSpecification? = null
        public var maxParallelLaunches: Int? = null
        public var snapshotConfiguration: FastLaunchSnapshotConfiguration? = null

        public constructor()

        @PublishedApi
        internal fun build(): FastLaunchConfiguration = FastLaunchConfiguration(this)
    }
}
