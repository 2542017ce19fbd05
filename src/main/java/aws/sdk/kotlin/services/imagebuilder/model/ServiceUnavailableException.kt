/*
 * Models a server-side error for a service that cannot take the request now, holding an optional
 * message; the companion invoke runs a block on a new Builder and builds the instance from it.
 */
package aws.sdk.kotlin.services.imagebuilder.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The service cannot handle the request at the moment.
 */
public class ServiceUnavailableException private constructor(builder: Builder) : ImagebuilderException() {
    override val message: String? = builder.message

    init {
        // Set in init, so each instance reports a server fault whatever the message.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Server
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ServiceUnavailableException = Builder().apply(block).build()
    }

    public class Builder {
        public var message: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): ServiceUnavailableException = ServiceUnavailableException(this)
    }
}
