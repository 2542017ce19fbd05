/*
 * Pairs a component ARN with its parameter list. Both are optional and are read from the Builder
 * once, when the private constructor runs inside the companion invoke.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * A component of a recipe, with its parameters.
 */
public class ComponentConfiguration private constructor(builder: Builder) {
    public val componentArn: String? = builder.componentArn
    /**
     * Null leaves the parameters unset; the list holds ComponentParameter values built on their
     * own.
     */
    public val parameters: List<ComponentParameter>? = builder.parameters

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ComponentConfiguration = Builder().apply(block).build()
    }

    public class Builder {
        public var componentArn: String? = null
        public var parameters: List<ComponentParameter>? = null

        public constructor()

        @PublishedApi
        internal fun build(): ComponentConfiguration = ComponentConfiguration(this)
    }
}
