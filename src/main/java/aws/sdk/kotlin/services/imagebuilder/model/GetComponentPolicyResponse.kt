/*
 * Read-only result carrying a policy string and a request id. Both stay null unless the block
 * given to invoke sets them on the fresh Builder that build passes to the private constructor.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * Result of GetComponentPolicy.
 */
public class GetComponentPolicyResponse private constructor(builder: Builder) {
    /**
     * Kept as a raw string exactly as received, with no parsing or validation here.
     */
    public val policy: String? = builder.policy
    public val requestId: String? = builder.requestId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetComponentPolicyResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var policy: String? = null
        public var requestId: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): GetComponentPolicyResponse = GetComponentPolicyResponse(this)
    }
}
