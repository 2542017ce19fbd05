/*
 * Turns the HTTP response of the CreateImageRecipe operation into either a response object or a
 * thrown exception. deserialize checks the status first. On failure, throwCreateImageRecipeError
 * reads the body and parses restJson1 error details. It then picks a typed exception from the
 * error code and attaches metadata before throwing. On success the body bytes go to
 * deserializeCreateImageRecipeOperationBody, which fills the builder from the JSON keys.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.imagebuilder.model.CreateImageRecipeResponse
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

class CreateImageRecipeOperationDeserializer : HttpDeserialize<CreateImageRecipeResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateImageRecipeResponse {
        // Non-success statuses never reach body parsing; the throw function always throws.
        if (!response.status.isSuccess()) throwCreateImageRecipeError(context, response)
        val builder = CreateImageRecipeResponse.Builder()
        // A null body skips parsing, so build runs with no fields set on the builder.
        response.body.readAll()?.let { deserializeCreateImageRecipeOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwCreateImageRecipeError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once here. wrappedResponse, built from these same bytes, is what every
    // typed deserializer and setAseErrorMetadata receive.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw ImagebuilderException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Codes are matched as exact strings. For example, "ClientException" goes to
    // ClientExceptionDeserializer, while an unlisted or null code falls to else with the parsed
    // message.
    val exception = when (errorDetails.code) {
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

    // Metadata is attached on every branch, including the generic fallback exception.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

/**
 * Reads the three known string keys of the success body into the builder and leaves keys that are
 * absent from the JSON unset.
 */
internal fun deserializeCreateImageRecipeOperationBody(builder: CreateImageRecipeResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val IMAGERECIPEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("imageRecipeArn"))
    val REQUESTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("requestId"))

    // Registering the field descriptors here gives them the indices that the when branches below
    // compare against findNextFieldIndex.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(IMAGERECIPEARN_DESCRIPTOR)
        field(REQUESTID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read in the order they appear on the wire until findNextFieldIndex returns
        // null. Unknown keys are passed over with skipValue, so extra keys in the body do not fail
        // parsing. A repeated key overwrites the earlier value.
        loop@while (true) {
            when (findNextFieldIndex()) {
                CLIENTTOKEN_DESCRIPTOR.index -> builder.clientToken = deserializeString()

                IMAGERECIPEARN_DESCRIPTOR.index -> builder.imageRecipeArn = deserializeString()

                REQUESTID_DESCRIPTOR.index -> builder.requestId = deserializeString()

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
