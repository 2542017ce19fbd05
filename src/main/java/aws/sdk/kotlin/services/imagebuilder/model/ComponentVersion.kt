/*
 * Identifies a component version by ARN, name and version string, all optional. The companion
 * invoke builds it in one step from a Builder block, and the version string is stored as given,
 * without parsing.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * A component version.
 */
public class ComponentVersion private constructor(builder: Builder) {
    public val arn: String? = builder.arn
    public val name: String? = builder.name
    public val version: String? = builder.version

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ComponentVersion = Builder().apply(block).build()
    }

    public class Builder {
        public var arn: String? = null
        public var name: String? = null
        public var version: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): ComponentVersion = ComponentVersion(this)
    }
}
