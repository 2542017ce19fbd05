/*
 * Carries the inputs for creating a distribution configuration: a client token, description, name,
 * a list of Distribution entries and a string-to-string tag map, all nullable. Instances are
 * immutable and made only through Builder, either from an empty Builder by the companion invoke or
 * from an existing request by copy. Both apply a caller block and then build. equals, hashCode and
 * toString cover all five properties in the same order.
 */
package aws.sdk.kotlin.services.imagebuilder.model

public class CreateDistributionConfigurationRequest private constructor(builder: Builder) {
    /**
     * The idempotency token of the distribution configuration.
     */
    public val clientToken: String? = builder.clientToken
    /**
     * The description of the distribution configuration.
     */
    public val description: String? = builder.description
    /**
     * The distributions of the distribution configuration.
     */
    public val distributions: List<Distribution>? = builder.distributions
    /**
     * The name of the distribution configuration.
     */
    public val name: String? = builder.name
    /**
     * The tags of the distribution configuration.
     */
    public val tags: Map<String, String>? = builder.tags

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): CreateDistributionConfigurationRequest = Builder().apply(block).build()
    }

    /**
     * Null properties print as null, and the list and map print with their own toString, e.g.
     * CreateDistributionConfigurationRequest(clientToken=null,description=null,distributions=null,name=n,tags={k=v}).
     */
    override fun toString(): String = buildString {
        append("CreateDistributionConfigurationRequest(")
        append("clientToken=$clientToken,")
        append("description=$description,")
        append("distributions=$distributions,")
        append("name=$name,")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): Int {
        // Null fields add 0, so a request with every field null hashes to 0.
        var result = clientToken?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (distributions?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateDistributionConfigurationRequest

        if (clientToken != other.clientToken) return false
        if (description != other.description) return false
        // List equality follows the List contract, so the same Distribution entries in a different
        // order make the two requests unequal.
        if (distributions != other.distributions) return false
        if (name != other.name) return false
        if (tags != other.tags) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): CreateDistributionConfigurationRequest = Builder(this).apply(block).build()

    public class Builder {
        public var clientToken: String? = null
        public var description: String? = null
        public var distributions: List<Distribution>? = null
        public var name: String? = null
        public var tags: Map<String, String>? = null

        public constructor()

        @PublishedApi
        internal constructor(x: CreateDistributionConfigurationRequest) : this() {
            this.clientToken = x.clientToken
            this.description = x.description
            this.distributions = x.distributions
            this.name = x.name
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): CreateDistributionConfigurationRequest = CreateDistributionConfigurationRequest(this)
    }
}
