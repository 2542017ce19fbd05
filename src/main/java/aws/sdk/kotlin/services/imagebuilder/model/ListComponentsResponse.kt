/*
 * Holds one page of component versions together with a continuation token and a request id, and is
 * produced only by the nested Builder. The companion invoke runs a configuration block on an empty
 * Builder and then builds. copy starts from a Builder loaded from this instance, so only the
 * fields the block sets will differ. Two instances are equal when their runtime classes match and
 * all three fields are equal. hashCode combines the same fields, so equal instances hash alike.
 */
package aws.sdk.kotlin.services.imagebuilder.model

public class ListComponentsResponse private constructor(builder: Builder) {
    public val componentVersionList: List<ComponentVersion>? = builder.componentVersionList
    public val nextToken: String? = builder.nextToken
    public val requestId: String? = builder.requestId
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListComponentsResponse = Builder().apply(block).build()
    }
    override fun toString(): String = buildString {
        append("ListComponentsResponse(")
        append("componentVersionList=$componentVersionList,")
        append("nextToken=$nextToken,")
        append("requestId=$requestId)")
    }

    override fun hashCode(): Int {
        var result = componentVersionList?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (requestId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListComponentsResponse

        if (componentVersionList != other.componentVersionList) return false
        if (nextToken != other.nextToken) return false
        if (requestId != other.requestId) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ListComponentsResponse = Builder(this).apply(block).build()
    public class Builder {
        public var componentVersionList: List<ComponentVersion>? = null
        public var nextToken: String? = null
        public var requestId: String? = null

        public constructor()

        @PublishedApi
        internal constructor(x: ListComponentsResponse) : this() {
            this.componentVersionList = x.componentVersionList
            this.nextToken = x.nextToken
            this.requestId = x.requestId
        }

        @PublishedApi
        internal fun build(): ListComponentsResponse = ListComponentsResponse(this)
    }
}
