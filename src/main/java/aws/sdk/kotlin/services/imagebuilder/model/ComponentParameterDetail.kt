/*
 * Describes a parameter a component declares: its name, its type as a plain string, a description
 * and a list of default values. The companion invoke runs the caller's block on a new Builder, and
 * the private constructor reads each property, leaving unset ones null.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * A parameter a component declares.
 */
public class ComponentParameterDetail private constructor(builder: Builder) {
    public val defaultValue: List<String>? = builder.defaultValue
    public val description: String? = builder.description
    public val name: String? = builder.name
    public val type: String? = builder.type

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ComponentParameterDetail = Builder().apply(block).build()
    }

    public class Builder {
        public var defaultValue: List<String>? = null
        public var description: String? = null
        public var name: String? = null
        public var type: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): ComponentParameterDetail = ComponentParameterDetail(this)
    }
}
