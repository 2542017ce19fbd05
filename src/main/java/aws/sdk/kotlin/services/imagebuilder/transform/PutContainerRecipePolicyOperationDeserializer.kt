/*
 * Turns the HTTP response of the PutContainerRecipePolicy call into a
 * PutContainerRecipePolicyResponse or a thrown exception. The class's deserialize checks the
 * status first, and any non-success status goes to throwPutContainerRecipePolicyError. That
 * function reads the body, parses the restJson1 error code and picks a matching error
 * deserializer. On success the body bytes go to deserializePutContainerRecipePolicyOperationBody,
 * which fills the response builder from the JSON fields containerRecipeArn and requestId.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.imagebuilder.model.ImagebuilderException
import aws.sdk.kotlin.services.imagebuilder.model.PutContainerRecipePolicyResponse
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

class PutContainerRecipePolicyOperationDeserializer : HttpDeserialize<PutContainerRecipePolicyResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): PutContainerRecipePolicyResponse {
        // throwPutContainerRecipePolicyError returns Nothing, so for an error status control never
        // reaches the builder below.
        if (!response.status.isSuccess()) throwPutContainerRecipePolicyError(context, response)

        val builder = PutContainerRecipePolicyResponse.Builder()
        val payload = response.body.readAll()
        // If readAll gives null, no field is set and build still returns a response whose fields
        // keep the builder's defaults.
        if (payload != null) {
            deserializePutContainerRecipePolicyOperationBody(builder, payload)
        }
        return builder.build()
    }
}

internal suspend fun throwPutContainerRecipePolicyError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body is read once here, and the wrapped response carries those bytes so the error
    // deserializers below can read the payload again.
    val wrappedResponse = response.withPayload(payload)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // A body that cannot be parsed as an error still ends as an ImagebuilderException, with
        // the parse failure as its cause and metadata set without error details.
        val err = ImagebuilderException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedResponse, null)
        throw err
    }

    // Dispatch on the modeled error code; unknown codes become a generic service exception
    val err = when (errorDetails.code) {
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedResponse)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedResponse)
        "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "CallRateLimitExceededException" -> CallRateLimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> ImagebuilderException(errorDetails.message)
    }
    // Response metadata and the parsed error details are attached to modeled errors and to the
    // generic fallback alike before throwing.
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}

internal fun deserializePutContainerRecipePolicyOperationBody(builder: PutContainerRecipePolicyResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Descriptors are built anew on each call and registered with OBJ_DESCRIPTOR so that
    // findNextFieldIndex below can match JSON keys to them.
    val CONTAINERRECIPEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("containerRecipeArn"))
    val REQUESTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("requestId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTAINERRECIPEARN_DESCRIPTOR)
        field(REQUESTID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex yields null at the end of the object, and unknown keys are
            // skipped, so a payload such as {"requestId":"r1","extra":1} sets only requestId and
            // does not fail.
            when (findNextFieldIndex()) {
                CONTAINERRECIPEARN_DESCRIPTOR.index -> builder.containerRecipeArn = deserializeString()
                REQUESTID_DESCRIPTOR.index -> builder.requestId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
