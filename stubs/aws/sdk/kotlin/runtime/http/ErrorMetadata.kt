// Stand-in for the runtime: a small working replacement for the members this library calls.
package aws.sdk.kotlin.runtime.http

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal const val X_AMZN_REQUEST_ID_HEADER = "X-Amzn-RequestId"

public class ErrorDetails(public val code: String?, public val message: String?, public val requestId: String?)

/**
 * A copy of this response whose body holds [payload], so that it can be read again.
 */
public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse =
    HttpResponse(status, headers, payload?.let { ByteArrayContent(it) } ?: HttpBody.Empty)

/**
 * Records the error code, message and request id on [exception]; the request id comes from the
 * response's header when there are no details.
 */
public fun setAseErrorMetadata(exception: ServiceException, response: HttpResponse, errorDetails: ErrorDetails?) {
    val attributes = exception.sdkErrorMetadata.attributes
    errorDetails?.code?.let { attributes[ServiceErrorMetadata.ErrorCode] = it }
    errorDetails?.message?.let { attributes[ServiceErrorMetadata.ErrorMessage] = it }
    (errorDetails?.requestId ?: response.headers[X_AMZN_REQUEST_ID_HEADER])?.let { attributes[ServiceErrorMetadata.RequestId] = it }
}
