/*
 * Carries an optional repository name and service string, both read from a Builder at
 * construction; the companion invoke applies a block to a new Builder and builds the read-only
 * result.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * The repository a container image is pushed to.
 */
public class TargetContainerRepository private constructor(builder: Builder) {
    public val repositoryName: String? = builder.repositoryName
    public val service: String? = builder.service

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TargetContainerRepository = Builder().apply(block).build()
    }

    public class Builder {
        public var repositoryName: String? = null
        public var service: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): TargetContainerRepository = TargetContainerRepository(this)
    }
}
