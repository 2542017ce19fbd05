/*
 * Pairs a name with a list of values, both copied into read-only properties from a Builder that
 * invoke fills through the caller's block.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * A name and the values to filter a list by.
 */
public class Filter private constructor(builder: Builder) {
    public val name: String? = builder.name
    /**
     * The same list object the Builder held is stored, not a copy, so later changes to a mutable
     * list passed in show up here too.
     */
    public val values: List<String>? = builder.values

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Filter = Builder().apply(block).build()
    }

    public class Builder {
        public var name: String? = null
        public var values: List<String>? = null

        public constructor()

        @PublishedApi
        internal fun build(): Filter = Filter(this)
    }
}
