/*
 * Gives a short, read-only view of a component build version: its ARN, name, version and owner,
 * plus platform, description, creation date and state. Like the other models, it is built by
 * running a block on a Builder inside the companion invoke.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * A short view of a component build version.
 */
public class ComponentSummary private constructor(builder: Builder) {
    public val arn: String? = builder.arn
    /**
     * The creation date is kept as a raw string; no parsing or format check happens here.
     */
    public val dateCreated: String? = builder.dateCreated
    public val description: String? = builder.description
    public val name: String? = builder.name
    public val owner: String? = builder.owner
    public val platform: String? = builder.platform
    /**
     * A nested ComponentState, which holds the status together with its reason.
     */
    public val state: ComponentState? = builder.state
    public val version: String? = builder.version

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ComponentSummary = Builder().apply(block).build()
    }

    public class Builder {
        public var arn: String? = null
        public var dateCreated: String? = null
        public var description: String? = null
        public var name: String? = null
        public var owner: String? = null
        public var platform: String? = null
        public var state: ComponentState? = null
        public var version: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): ComponentSummary = ComponentSummary(this)
    }
}
