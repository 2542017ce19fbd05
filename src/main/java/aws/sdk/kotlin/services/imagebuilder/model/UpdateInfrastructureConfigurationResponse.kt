/*
 * Holds the result of an infrastructure-configuration update as three optional strings, and
 * instances are made only through the nested Builder. Callers either use the companion invoke with
 * a configuring lambda, or call copy, which seeds a Builder from an existing response, applies the
 * lambda and builds a new object without changing the original. The toString, hashCode and equals
 * methods all cover the same three fields, so responses with equal fields compare equal and hash
 * alike.
 */
package aws.sdk.kotlin.services.imagebuilder.model

import kotlin.PublishedApi

public class UpdateInfrastructureConfigurationResponse private constructor(builder: Builder) {
    /**
     * Null unless set on the Builder, because no default is filled in.
     */
    public val clientToken: kotlin.String? = builder.clientToken
    /**
     * The Amazon Resource Name (ARN) of the infrastructure configuration that was updated by this operation.
     */
    public val infrastructureConfigurationArn: kotlin.String? = builder.infrastructureConfigurationArn
    /**
     * The request ID that uniquely identifies this request.
     */
    public val requestId: kotlin.String? = builder.requestId

    public companion object {
        /**
         * Lets callers write UpdateInfrastructureConfigurationResponse { requestId = "r" }, and
         * any field the block does not set stays null.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateInfrastructureConfigurationResponse = Builder().apply(block).build()
    }

    /**
     * Unset fields print as null, for example
     * UpdateInfrastructureConfigurationResponse(clientToken=null,infrastructureConfigurationArn=null,requestId=r)
     * when only requestId is "r".
     */
    override fun toString(): kotlin.String = buildString {
        append("UpdateInfrastructureConfigurationResponse(")
        append("clientToken=$clientToken,")
        append("infrastructureConfigurationArn=$infrastructureConfigurationArn,")
        append("requestId=$requestId)")
    }

    override fun hashCode(): kotlin.Int {
        // A null field adds 0, and each step multiplies by 31 so field order affects the hash;
        // with all three fields null the result is 0.
        var result = clientToken?.hashCode() ?: 0
        result = 31 * result + (infrastructureConfigurationArn?.hashCode() ?: 0)
        result = 31 * result + (requestId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just a compatible type.
        if (other == null || this::class != other::class) return false

        other as UpdateInfrastructureConfigurationResponse

        if (clientToken != other.clientToken) return false
        if (infrastructureConfigurationArn != other.infrastructureConfigurationArn) return false
        if (requestId != other.requestId) return false

        return true
    }

    /**
     * With the default empty block this returns a new instance whose fields all equal this one's.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateInfrastructureConfigurationResponse = Builder(this).apply(block).build()

    public class Builder {
        public var clientToken: kotlin.String? = null
        /**
         * The Amazon Resource Name (ARN) of the infrastructure configuration that was updated by this operation.
         */
        public var infrastructureConfigurationArn: kotlin.String? = null
        /**
         * The request ID that uniquely identifies this request.
         */
        public var requestId: kotlin.String? = null

        public constructor()
        // Used by copy to start a Builder from an existing response's three values.
        @PublishedApi
        internal constructor(x: UpdateInfrastructureConfigurationResponse) : this() {
            this.clientToken = x.clientToken
            this.infrastructureConfigurationArn = x.infrastructureConfigurationArn
            this.requestId = x.requestId
        }

        // Passes the builder itself to the private constructor, which reads each value once, so
        // later builder changes do not affect the built response.
        @PublishedApi
        internal fun build(): UpdateInfrastructureConfigurationResponse = UpdateInfrastructureConfigurationResponse(this)
    }
}
