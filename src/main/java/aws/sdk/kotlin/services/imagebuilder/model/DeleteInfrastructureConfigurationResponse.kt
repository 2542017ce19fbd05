/*
 * Holds the result of deleting an infrastructure configuration: the configuration ARN and a
 * request id, both nullable. Instances come from the companion invoke, which runs the caller's
 * block on a new Builder and then calls the private constructor.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * Result of DeleteInfrastructureConfiguration.
 */
public class DeleteInfrastructureConfigurationResponse private constructor(builder: Builder) {
    public val infrastructureConfigurationArn: String? = builder.infrastructureConfigurationArn
    public val requestId: String? = builder.requestId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteInfrastructureConfigurationResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var infrastructureConfigurationArn: String? = null
        public var requestId: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): DeleteInfrastructureConfigurationResponse = DeleteInfrastructureConfigurationResponse(this)
    }
}
