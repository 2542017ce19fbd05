/*
 * Turns a get-image HTTP response into either a GetImageResponse or a thrown exception.
 * deserialize checks the status first and sends failures to throwGetImageError, which never
 * returns. A successful body is read once and passed to deserializeGetImageOperationBody, which
 * fills the shared builder field by field before build is called.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.imagebuilder.model.GetImageResponse
import aws.sdk.kotlin.services.imagebuilder.model.ImagebuilderException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class GetImageOperationDeserializer : HttpDeserialize<GetImageResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetImageResponse {
        // Non-success statuses leave here, before any builder exists, because throwGetImageError
        // returns Nothing.
        if (!response.status.isSuccess()) throwGetImageError(context, response)
        val builder = GetImageResponse.Builder()
        // A null body leaves the builder untouched, so it is built with no fields set.
        response.body.readAll()?.let { deserializeGetImageOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwGetImageError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once and the response is wrapped around those bytes, so whichever typed
    // deserializer is chosen below can read the payload again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // If the error envelope cannot be parsed, a generic ImagebuilderException is thrown instead,
    // with the parse failure as its cause and no error details attached.
    val errorDetails = try { RestJsonErrorDeserializer.deserialize(response.headers, payload) } catch (ex: Exception) {
        val e = ImagebuilderException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }
    // The error code picks the typed exception. An unrecognised code such as "ThrottlingException"
    // falls through to a plain ImagebuilderException with the service message.
    val e = when (errorDetails.code) {
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedResponse)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedResponse)
        "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "CallRateLimitExceededException" -> CallRateLimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> ImagebuilderException(errorDetails.message)
    }
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeGetImageOperationBody(builder: GetImageResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val IMAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("image"))
    val REQUESTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("requestId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IMAGE_DESCRIPTOR)
        field(REQUESTID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields in whatever order the JSON gives them. findNextFieldIndex returns null at
        // the end of the object, which ends the loop, and unknown keys are skipped so extra fields
        // do not break parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                IMAGE_DESCRIPTOR.index -> builder.image = deserializeImageDocument(deserializer)
                REQUESTID_DESCRIPTOR.index -> builder.requestId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
