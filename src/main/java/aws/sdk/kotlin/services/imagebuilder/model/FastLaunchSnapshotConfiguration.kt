/*
 * Wraps one optional count, which the private constructor copies from a Builder that invoke has
 * filled by running the caller's block.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * Snapshot settings for faster launching.
 */
public class FastLaunchSnapshotConfiguration private constructor(builder: Builder) {
    /**
     * Null when the block leaves it unset, and no range is enforced, so zero or negative numbers
     * pass through as given.
     */
    public val targetResourceCount: Int? = builder.targetResourceCount

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): FastLaunchSnapshotConfiguration = Builder().apply(block).build()
    }

    public class Builder {
        public var targetResourceCount: Int? = null

        public constructor()

        @PublishedApi
        internal fun build(): FastLaunchSnapshotConfiguration = FastLaunchSnapshotConfiguration(this)
    }
}
