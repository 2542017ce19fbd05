/*
 * Holds one page of component build-version summaries, plus a continuation token and a request id,
 * and is created only through the nested Builder. The companion invoke runs a configuration block
 * on an empty Builder and then calls build. copy instead starts from a Builder loaded with this
 * instance's fields, so fields the block leaves alone keep their values. equals, hashCode and
 * toString all use the same three fields in the same order.
 */
package aws.sdk.kotlin.services.imagebuilder.model

public class ListComponentBuildVersionsResponse private constructor(builder: Builder) {
    public val componentSummaryList: List<ComponentSummary>? = builder.componentSummaryList
    public val nextToken: String? = builder.nextToken
    public val requestId: String? = builder.requestId
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListComponentBuildVersionsResponse = Builder().apply(block).build()
    }
    override fun toString(): String = buildString {
        append("ListComponentBuildVersionsResponse(")
        append("componentSummaryList=$componentSummaryList,")
        append("nextToken=$nextToken,")
        append("requestId=$requestId)")
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, and each later field is folded in as 31 * result + hash, so
        // the order of the fields changes the result.
        var result = componentSummaryList?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (requestId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes, not using an is check, means an instance only equals another
        // object of exactly this class.
        if (other == null || this::class != other::class) return false

        other as ListComponentBuildVersionsResponse

        if (componentSummaryList != other.componentSummaryList) return false
        if (nextToken != other.nextToken) return false
        if (requestId != other.requestId) return false

        return true
    }

    /**
     * With the default empty block, copy returns a new instance that equals this one; the list
     * reference is passed on as it is, so both share one list.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ListComponentBuildVersionsResponse = Builder(this).apply(block).build()
    public class Builder {
        public var componentSummaryList: List<ComponentSummary>? = null
        public var nextToken: String? = null
        public var requestId: String? = null

        public constructor()

        @PublishedApi
        internal constructor(x: ListComponentBuildVersionsResponse) : this() {
            this.componentSummaryList = x.componentSummaryList
            this.nextToken = x.nextToken
            this.requestId = x.requestId
        }

        @PublishedApi
        internal fun build(): ListComponentBuildVersionsResponse = ListComponentBuildVersionsResponse(this)
    }
}
