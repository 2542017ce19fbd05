/*
 * Models an error that the service reports when a request carries a pagination token it rejects. A
 * Builder holds the optional message, and the private constructor copies it into the exception and
 * marks its error metadata as a client fault. Equality, hashing and the text form use only that
 * message. Instances come from the companion invoke or from copy, and both fill a Builder and then
 * call build.
 */
package aws.sdk.kotlin.services.imagebuilder.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * <p>You have provided an invalid pagination token in your request.</p>
 */
class InvalidPaginationTokenException private constructor(builder: Builder) : ImagebuilderException() {
    override val message: String? = builder.message

    init {
        // This runs for every construction, including copies, so every instance reports the Client
        // error type.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    override fun toString(): String = buildString {
        append("InvalidPaginationTokenException(")
        append("message=$message)")
    }

    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as InvalidPaginationTokenException

        if (message != other.message) return false

        return true
    }

    /**
     * The Builder starts with this instance's message, so an empty block yields a separate but
     * equal exception.
     */
    inline fun copy(block: Builder.() -> Unit = {}): InvalidPaginationTokenException = Builder(this).apply(block).build()

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): InvalidPaginationTokenException =
            Builder().apply(block).build()
    }

    class Builder {
        var message: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: InvalidPaginationTokenException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): InvalidPaginationTokenException = InvalidPaginationTokenException(this)
    }
}
