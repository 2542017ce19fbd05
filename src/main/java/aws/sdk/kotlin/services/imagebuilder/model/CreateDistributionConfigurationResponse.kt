/*
 * Holds the client token, distribution configuration ARN and request ID returned after a
 * distribution configuration is created, all optional strings. Values are set on a mutable Builder
 * and fixed when build hands it to the private constructor. The companion invoke starts from an
 * empty Builder, and copy starts from this instance's values, so the copy block only overrides
 * what it assigns.
 */
package aws.sdk.kotlin.services.imagebuilder.model

public class CreateDistributionConfigurationResponse private constructor(builder: Builder) {
    /**
     * The idempotency token used to make this request idempotent.
     */
    public val clientToken: String? = builder.clientToken
    /**
     * The Amazon Resource Name (ARN) of the distribution configuration that was created by this request.
     */
    public val distributionConfigurationArn: String? = builder.distributionConfigurationArn
    /**
     * The request ID that uniquely identifies this request.
     */
    public val requestId: String? = builder.requestId

    public companion object {
        /**
         * Example: CreateDistributionConfigurationResponse { requestId = "r" } gives an instance
         * whose clientToken and distributionConfigurationArn are null.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): CreateDistributionConfigurationResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateDistributionConfigurationResponse(")
        append("clientToken=$clientToken,")
        append("distributionConfigurationArn=$distributionConfigurationArn,")
        append("requestId=$requestId")
        append(")")
    }

    override fun hashCode(): Int {
        var result = clientToken?.hashCode() ?: 0
        result = 31 * result + (distributionConfigurationArn?.hashCode() ?: 0)
        result = 31 * result + (requestId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or an instance of any other class is never equal, and the cast below then cannot
        // fail.
        if (other == null || this::class != other::class) return false

        other as CreateDistributionConfigurationResponse

        if (clientToken != other.clientToken) return false
        if (distributionConfigurationArn != other.distributionConfigurationArn) return false
        if (requestId != other.requestId) return false

        return true
    }

    /**
     * With the default empty block, copy() returns a new instance equal to this one but not the
     * same object.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): CreateDistributionConfigurationResponse = Builder(this).apply(block).build()

    public class Builder {
        public var clientToken: String? = null
        public var distributionConfigurationArn: String? = null
        public var requestId: String? = null

        public constructor()

        @PublishedApi
        internal constructor(x: CreateDistributionConfigurationResponse) : this() {
            this.clientToken = x.clientToken
            this.distributionConfigurationArn = x.distributionConfigurationArn
            this.requestId = x.requestId
        }

        @PublishedApi
        internal fun build(): CreateDistributionConfigurationResponse = CreateDistributionConfigurationResponse(this)
    }
}
