/*
 * Models a server-side error with an optional message, created through the companion invoke and
 * its Builder.
 */
package aws.sdk.kotlin.services.imagebuilder.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata

/**
 * The service met an unexpected error.
 */
public class ServiceException private constructor(builder: Builder) : ImagebuilderException() {
    override val message: String? = builder.message

    init {
        // The runtime type is named in full because the bare name ServiceException here resolves
        // to this class, which has no ErrorType.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = aws.smithy.kotlin.runtime.ServiceException.ErrorType.Server
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ServiceException = Builder().apply(block).build()
    }

    public class Builder {
        public var message: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): ServiceException = ServiceException(this)
    }
}
