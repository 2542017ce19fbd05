/*
 * Holds the parameters for listing components: a by-name flag, filters, a page size, a
 * continuation token and an owner. Instances are built only through the nested Builder, using the
 * companion invoke or copy. The Builder's defaults of false for byName and 0 for maxResults go
 * into the request unchanged, so an unset value looks the same as one set to those values. The
 * nullable fields stay null when unset. equals and hashCode cover all five fields.
 */
package aws.sdk.kotlin.services.imagebuilder.model

public class ListComponentsRequest private constructor(builder: Builder) {
    public val byName: Boolean = builder.byName
    public val filters: List<Filter>? = builder.filters
    public val maxResults: Int = builder.maxResults
    public val nextToken: String? = builder.nextToken
    public val owner: Ownership? = builder.owner
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListComponentsRequest = Builder().apply(block).build()
    }
    override fun toString(): String = buildString {
        append("ListComponentsRequest(")
        append("byName=$byName,")
        append("filters=$filters,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken,")
        append("owner=$owner)")
    }

    override fun hashCode(): Int {
        var result = byName.hashCode()
        result = 31 * result + (filters?.hashCode() ?: 0)
        // maxResults is an Int, so it is added directly as its own hash. For example, with byName
        // false (hash 1237) and filters null, result is 31 * 1237 = 38347 before this line, and
        // maxResults 25 makes it 1188782. Large values wrap around on Int overflow.
        result = 31 * result + (maxResults)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (owner?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListComponentsRequest

        if (byName != other.byName) return false
        if (filters != other.filters) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false
        if (owner != other.owner) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ListComponentsRequest = Builder(this).apply(block).build()
    public class Builder {
        // These two fields are non-null with defaults, so build never fails when byName or
        // maxResults is left unset.
        public var byName: Boolean = false
        public var filters: List<Filter>? = null
        public var maxResults: Int = 0
        public var nextToken: String? = null
        public var owner: Ownership? = null

        public constructor()

        @PublishedApi
        internal constructor(x: ListComponentsRequest) : this() {
            this.byName = x.byName
            this.filters = x.filters
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
            this.owner = x.owner
        }

        @PublishedApi
        internal fun build(): ListComponentsRequest = ListComponentsRequest(this)
    }
}
