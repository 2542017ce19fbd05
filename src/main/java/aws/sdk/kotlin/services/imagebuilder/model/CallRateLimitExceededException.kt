/*
 * Models a rate-limit error with an optional message. Construction goes through the companion
 * invoke, which fills a Builder and hands it to the private constructor.
 */
package aws.sdk.kotlin.services.imagebuilder.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * You have exceeded the permitted request rate for the specific operation.
 */
public class CallRateLimitExceededException private constructor(builder: Builder) : ImagebuilderException() {
    override val message: String? = builder.message

    /**
     * Runs after message is assigned and records the error type as Client in the error metadata,
     * so every instance reports Client whatever the builder held.
     */
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CallRateLimitExceededException = Builder().apply(block).build()
    }

    public class Builder {
        public var message: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): CallRateLimitExceededException = CallRateLimitExceededException(this)
    }
}
