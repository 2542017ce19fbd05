package aws.sdk.kotlin.services.imagebuilder.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * Base of every error the image-builder service returns; also thrown as is for an unknown error code.
 */
public open class ImagebuilderException : ServiceException {
    /**
     * Subclasses call this form and override message themselves.
     */
    public constructor() : super()

    public constructor(message: String?) : super(message)

    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
