/*
 * Names the infrastructure configuration to delete by its ARN. The value is set in the block given
 * to the companion invoke, and an unset ARN stays null because build performs no validation.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * Request to delete an infrastructure configuration.
 */
public class DeleteInfrastructureConfigurationRequest private constructor(builder: Builder) {
    public val infrastructureConfigurationArn: String? = builder.infrastructureConfigurationArn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteInfrastructureConfigurationRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var infrastructureConfigurationArn: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): DeleteInfrastructureConfigurationRequest = DeleteInfrastructureConfigurationRequest(this)
    }
}
