/*
 * Pairs a component status with a reason string, both nullable.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * The status of a component, with the reason for it.
 */
public class ComponentState private constructor(builder: Builder) {
    public val reason: String? = builder.reason
    /**
     * A status made with ComponentStatus.fromValue keeps an unrecognised string as SdkUnknown
     * rather than becoming null.
     */
    public val status: ComponentStatus? = builder.status

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ComponentState = Builder().apply(block).build()
    }

    public class Builder {
        public var reason: String? = null
        public var status: ComponentStatus? = null

        public constructor()

        @PublishedApi
        internal fun build(): ComponentState = ComponentState(this)
    }
}
