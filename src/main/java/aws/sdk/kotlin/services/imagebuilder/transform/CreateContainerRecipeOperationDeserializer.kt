/*
 * Turns the HTTP response of the container-recipe creation call into either a
 * CreateContainerRecipeResponse or a thrown exception. deserialize checks the status first. On
 * failure, control passes to throwCreateContainerRecipeError, which reads the body once, decodes
 * the restJson1 error code and hands the bytes to a matching exception deserializer. On success,
 * the body bytes go to deserializeCreateContainerRecipeOperationBody, which fills a builder that
 * deserialize creates and builds only after parsing ends.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.imagebuilder.model.CreateContainerRecipeResponse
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

/**
 * Entry point used by the operation pipeline; it returns a response only for success statuses.
 */
class CreateContainerRecipeOperationDeserializer : HttpDeserialize<CreateContainerRecipeResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateContainerRecipeResponse {
        // Non-success statuses never reach body parsing; the throw function always throws.
        if (!response.status.isSuccess()) throwCreateContainerRecipeError(context, response)
        val builder = CreateContainerRecipeResponse.Builder()
        // If readAll yields null, parsing is skipped and the builder is built with none of its
        // three fields set.
        response.body.readAll()?.let { deserializeCreateContainerRecipeOperationBody(builder, it) }
        return builder.build()
    }
}

/**
 * Declared as Nothing because every path through it ends in a throw.
 */
internal suspend fun throwCreateContainerRecipeError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body stream is consumed by readAll, so wrappedResponse carries those same bytes for the
    // per-code deserializers below to parse again.
    val wrappedResponse = response.withPayload(payload)

    // If the error document cannot be decoded, a generic ImagebuilderException wrapping the cause
    // is thrown, with null passed in place of error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val e = ImagebuilderException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }
    // Codes are matched exactly. For example, "ForbiddenException" selects
    // ForbiddenExceptionDeserializer, while any code not listed falls to the generic exception
    // carrying the service message.
    val e = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceAlreadyExistsException" -> ResourceAlreadyExistsExceptionDeserializer().deserialize(context, wrappedResponse)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedResponse)
        "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidVersionNumberException" -> InvalidVersionNumberExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceInUseException" -> ResourceInUseExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "CallRateLimitExceededException" -> CallRateLimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "IdempotentParameterMismatchException" -> IdempotentParameterMismatchExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> ImagebuilderException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, the fallback included.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

/**
 * Reads only clientToken, containerRecipeArn and requestId from the JSON object into the caller's
 * builder.
 */
internal fun deserializeCreateContainerRecipeOperationBody(
    builder: CreateContainerRecipeResponse.Builder,
    payload: ByteArray,
) {
    val deserializer = JsonDeserializer(payload)
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val CONTAINERRECIPEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("containerRecipeArn"))
    val REQUESTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("requestId"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(CONTAINERRECIPEARN_DESCRIPTOR)
        field(REQUESTID_DESCRIPTOR)
    }

    // findNextFieldIndex returns null at the end of the object, which ends the loop. Unknown keys
    // are skipped. For example, {"requestId":"r1","extra":5} sets requestId to "r1" and skips
    // extra.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CLIENTTOKEN_DESCRIPTOR.index -> builder.clientToken = deserializeString()
                CONTAINERRECIPEARN_DESCRIPTOR.index -> builder.containerRecipeArn = deserializeString()
                REQUESTID_DESCRIPTOR.index -> builder.requestId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
