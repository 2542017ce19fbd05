/*
 * Service error built from a Builder: invoke runs the caller's block on a fresh Builder, and build
 * passes it to the private constructor. The superclass is constructed with no message, so the text
 * comes only from the overriding message property.
 */
package aws.sdk.kotlin.services.imagebuilder.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * You are not authorized to perform the requested operation.
 */
public class ForbiddenException private constructor(builder: Builder) : ImagebuilderException() {
    override val message: String? = builder.message

    init {
        // Runs after message is assigned and tags the inherited error metadata as a client-side
        // error, so code reading sdkErrorMetadata can classify it that way.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ForbiddenException = Builder().apply(block).build()
    }

    public class Builder {
        public var message: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): ForbiddenException = ForbiddenException(this)
    }
}
