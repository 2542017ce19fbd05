package aws.sdk.kotlin.services.imagebuilder.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * This exception is thrown when the service can't perform the requested operation because a resource that is required for the requested operation is in a state that blocks the operation.
 */
public class ResourceInUseException private constructor(builder: Builder) : ImagebuilderException() {
    override val message: String? = builder.message

    /**
     * Runs on every construction path, including copy(), so each instance is tagged as a
     * client-side error in its error metadata.
     */
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ResourceInUseException = Builder().apply(block).build()
    }

    public class Builder {
        public var message: String? = null

        public constructor()

        /**
         * PublishedApi lets the public inline copy() call this internal constructor.
         */
        @PublishedApi
        internal constructor(x: ResourceInUseException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): ResourceInUseException = ResourceInUseException(this)
    }

    override fun toString(): String = buildString {
        append("ResourceInUseException(")
        append("message=$message)")
    }

    /**
     * A null message hashes to 0, which stays consistent with equals, since equals compares only
     * the message.
     */
    override fun hashCode(): Int = message.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        // Requires the exact same class, so a ResourceNotFoundException with the same message is
        // never equal to this.
        if (other == null || this::class != other::class) { return false }

        other as ResourceInUseException

        if (message != other.message) { return false }

        return true
    }

    /**
     * Returns a copy of this instance with [block] applied to a builder pre-populated from it.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ResourceInUseException = Builder(this).apply(block).build()
}
