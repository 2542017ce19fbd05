/*
 * Service error built by invoke, which runs the caller's block on a new Builder and calls build to
 * reach the private constructor. Since the superclass is built without a message, callers read the
 * text through the overriding message property.
 */
package aws.sdk.kotlin.services.imagebuilder.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The resource already exists.
 */
public class ResourceAlreadyExistsException private constructor(builder: Builder) : ImagebuilderException() {
    override val message: String? = builder.message

    init {
        // Runs after message is assigned and writes a client-error type into the inherited
        // sdkErrorMetadata attributes, so readers of that metadata can classify the error.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ResourceAlreadyExistsException = Builder().apply(block).build()
    }

    public class Builder {
        public var message: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): ResourceAlreadyExistsException = ResourceAlreadyExistsException(this)
    }
}
