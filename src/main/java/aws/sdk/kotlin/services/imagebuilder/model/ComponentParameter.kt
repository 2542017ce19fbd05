/*
 * Names one component parameter and its values. The value is a list of strings, so a single value
 * is a one-element list, and either field stays null when the Builder leaves it unset.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * A parameter value passed to a component.
 */
public class ComponentParameter private constructor(builder: Builder) {
    public val name: String? = builder.name
    public val value: List<String>? = builder.value

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ComponentParameter = Builder().apply(block).build()
    }

    public class Builder {
        public var name: String? = null
        public var value: List<String>? = null

        public constructor()

        @PublishedApi
        internal fun build(): ComponentParameter = ComponentParameter(this)
    }
}
