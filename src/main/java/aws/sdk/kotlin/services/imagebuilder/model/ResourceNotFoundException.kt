/*
 * Models a client-side service error that carries an optional message and is created only through
 * a builder. The companion invoke and copy both fill a Builder, whose build hands it to the
 * private constructor, which reads the message once. Equality, hashing and the string form depend
 * only on that message and the runtime class.
 */
package aws.sdk.kotlin.services.imagebuilder.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * At least one of the resources referenced by your request does not exist.
 */
public class ResourceNotFoundException private constructor(builder: Builder) : ImagebuilderException() {
    override val message: String? = builder.message

    init {
        // Tags every instance as a client error in the shared error metadata at construction.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ResourceNotFoundException = Builder().apply(block).build()
    }

    public class Builder {
        public var message: String? = null

        public constructor()

        @PublishedApi
        internal constructor(x: ResourceNotFoundException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): ResourceNotFoundException = ResourceNotFoundException(this)
    }

    override fun toString(): String = buildString {
        append("ResourceNotFoundException(")
        append("message=$message)")
    }

    /**
     * A null message hashes to 0.
     */
    override fun hashCode(): Int = message.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        // Another exception type never matches, even with an identical message.
        if (other == null || this::class != other::class) { return false }

        other as ResourceNotFoundException

        if (message != other.message) { return false }

        return true
    }

    /**
     * Returns a copy of this instance with [block] applied to a builder pre-populated from it.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ResourceNotFoundException = Builder(this).apply(block).build()
}
