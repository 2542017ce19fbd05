/*
 * Models the error that the service returns when a request sets parameters that cannot be used
 * together. Callers fill a Builder's optional message through the companion invoke or through
 * copy. build passes the Builder to the private constructor, which takes the message and tags the
 * inherited error metadata as a client error. equals, hashCode and toString all depend on the
 * message alone, so two instances with the same message compare equal.
 */
package aws.sdk.kotlin.services.imagebuilder.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * <p>You have specified two or more mutually exclusive parameters. Review the error message for details.</p>
 */
class InvalidParameterCombinationException private constructor(builder: Builder) : ImagebuilderException() {
    override val message: String? = builder.message

    init {
        // This tag is set during construction and is not part of equals or hashCode.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    override fun toString(): String = buildString {
        append("InvalidParameterCombinationException(")
        append("message=$message)")
    }

    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check keeps other exception types that carry the same message from being
        // equal to this one.
        if (other == null || this::class != other::class) return false

        other as InvalidParameterCombinationException

        if (message != other.message) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): InvalidParameterCombinationException = Builder(this).apply(block).build()

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): InvalidParameterCombinationException =
            Builder().apply(block).build()
    }

    class Builder {
        var message: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: InvalidParameterCombinationException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): InvalidParameterCombinationException = InvalidParameterCombinationException(this)
    }
}
