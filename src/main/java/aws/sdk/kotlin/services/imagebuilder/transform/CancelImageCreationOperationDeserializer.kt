/*
 * Turns the HTTP response of a CancelImageCreation call into either a CancelImageCreationResponse
 * or a thrown exception. The deserializer class checks the status first. On failure, control
 * passes to throwCancelImageCreationError, which reads the body once, parses the restJson1 error
 * code and hands the response to a matching exception deserializer. On success, the body bytes go
 * to deserializeCancelImageCreationOperationBody, which writes each JSON field into the builder
 * the class created, and the class then builds the result from that builder.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.imagebuilder.model.CancelImageCreationResponse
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

class CancelImageCreationOperationDeserializer : HttpDeserialize<CancelImageCreationResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CancelImageCreationResponse {
        // Non-success statuses never reach body parsing; the throw function always throws.
        if (!response.status.isSuccess()) throwCancelImageCreationError(context, response)
        val builder = CancelImageCreationResponse.Builder()
        // A null body read skips parsing, so the built response then has clientToken,
        // imageBuildVersionArn and requestId all unset.
        response.body.readAll()?.let { deserializeCancelImageCreationOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwCancelImageCreationError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body stream is read only here, and withPayload wraps those bytes so the chosen exception
    // deserializer and the metadata call can both read the payload again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw ImagebuilderException("Failed to parse response as 'restJson1' error", ex)
            .also { setAseErrorMetadata(it, wrappedResponse, null) }
    }
    // The parsed code string picks the exception type; for example "ForbiddenException" goes to
    // ForbiddenExceptionDeserializer, while any code not listed falls back to a plain
    // ImagebuilderException carrying only the parsed message.
    val exception = when (errorDetails.code) {
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedResponse)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedResponse)
        "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceInUseException" -> ResourceInUseExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "CallRateLimitExceededException" -> CallRateLimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "IdempotentParameterMismatchException" -> IdempotentParameterMismatchExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> ImagebuilderException(errorDetails.message)
    }
    // Metadata from the wrapped response and the parsed details is attached to whichever exception
    // was chosen, just before it is thrown.
    throw exception.also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
}

internal fun deserializeCancelImageCreationOperationBody(builder: CancelImageCreationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on every call, and each one's index comes from its position in
    // OBJ_DESCRIPTOR, which is what the loop below matches against.
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("clientToken"))
    val IMAGEBUILDVERSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("imageBuildVersionArn"))
    val REQUESTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("requestId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(IMAGEBUILDVERSIONARN_DESCRIPTOR)
        field(REQUESTID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are accepted in any order they appear in the JSON object; unknown keys are
        // skipped with skipValue, and a null index marks the end of the object and exits the loop.
        loop@while (true) {
            when (findNextFieldIndex()) {
                CLIENTTOKEN_DESCRIPTOR.index -> builder.clientToken = deserializeString()
                IMAGEBUILDVERSIONARN_DESCRIPTOR.index -> builder.imageBuildVersionArn = deserializeString()
                REQUESTID_DESCRIPTOR.index -> builder.requestId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
