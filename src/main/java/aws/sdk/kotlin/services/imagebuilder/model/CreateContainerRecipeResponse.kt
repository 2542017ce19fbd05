/*
 * Holds the optional client token, container recipe ARN and request ID returned after a container
 * recipe is created, as an immutable object made only through its nested Builder. The companion
 * invoke and copy both run a caller block on a Builder and then call build, which passes the
 * Builder to the private constructor so each property is read once.
 */
package aws.sdk.kotlin.services.imagebuilder.model

public class CreateContainerRecipeResponse private constructor(builder: Builder) {
    /**
     * The idempotency token used to make this request idempotent.
     */
    public val clientToken: String? = builder.clientToken
    /**
     * Returns the Amazon Resource Name (ARN) of the container recipe that is created by this request.
     */
    public val containerRecipeArn: String? = builder.containerRecipeArn
    /**
     * The request ID that uniquely identifies this request.
     */
    public val requestId: String? = builder.requestId

    public companion object {
        /**
         * Lets callers write CreateContainerRecipeResponse { requestId = "r" }, and any property
         * the block never sets stays null.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): CreateContainerRecipeResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateContainerRecipeResponse(")
        append("clientToken=$clientToken,")
        append("containerRecipeArn=$containerRecipeArn,")
        append("requestId=$requestId")
        append(")")
    }

    override fun hashCode(): Int {
        // A null field adds 0, so with only requestId set the result is 31*(31*0+0)+h, which is
        // just h, the hash of requestId.
        var result = clientToken?.hashCode() ?: 0
        result = 31 * result + (containerRecipeArn?.hashCode() ?: 0)
        result = 31 * result + (requestId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means only another CreateContainerRecipeResponse can pass, so
        // the cast below cannot fail.
        if (other == null || this::class != other::class) return false

        other as CreateContainerRecipeResponse

        if (clientToken != other.clientToken) return false
        if (containerRecipeArn != other.containerRecipeArn) return false
        if (requestId != other.requestId) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): CreateContainerRecipeResponse = Builder(this).apply(block).build()

    public class Builder {
        public var clientToken: String? = null
        public var containerRecipeArn: String? = null
        public var requestId: String? = null

        public constructor()

        @PublishedApi
        internal constructor(x: CreateContainerRecipeResponse) : this() {
            this.clientToken = x.clientToken
            this.containerRecipeArn = x.containerRecipeArn
            this.requestId = x.requestId
        }

        @PublishedApi
        internal fun build(): CreateContainerRecipeResponse = CreateContainerRecipeResponse(this)
    }
}
