/*
 * Turns the HTTP response of a CreateImage call into a CreateImageResponse or a thrown exception.
 * On a success status, deserialize reads the whole body and passes the bytes to
 * deserializeCreateImageOperationBody, which fills a response builder from the JSON object. On any
 * other status, throwCreateImageError reads the body, decodes the restJson1 error code and hands
 * the bytes to a matching exception deserializer. Every exception thrown here gets error metadata
 * attached first.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.imagebuilder.model.CreateImageResponse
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

class CreateImageOperationDeserializer : HttpDeserialize<CreateImageResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateImageResponse {
        // Non-success statuses never reach body parsing; the throw function always throws.
        if (!response.status.isSuccess()) throwCreateImageError(context, response)
        val builder = CreateImageResponse.Builder()
        // readAll gives a nullable result; on null, nothing is parsed and build() returns a
        // response with every field unset.
        response.body.readAll()?.let { deserializeCreateImageOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwCreateImageError(
    context: ExecutionContext,
    response: HttpResponse
): Nothing {
    // The body is read once here, and withPayload wraps the same bytes so the per-code
    // deserializers and the metadata step all work from this payload.
    val payload = response.body.readAll()

val responseWithPayload=response.withPayload(payload)

    // If the error envelope itself can't be parsed, a generic ImagebuilderException wrapping the
    // cause is thrown, with metadata but no error details.
    val errorDetails = try {
RestJsonErrorDeserializer.deserialize(response.headers,payload)
    }catch(ex:Exception){
        val e = ImagebuilderException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, responseWithPayload,null)
        throw e
    }

    // The code is matched as an exact string, and any code not listed falls through to a generic
    // ImagebuilderException built from the error message.
    val ex = when (errorDetails.code) {
    "ServiceQuotaExceededException" -> aws.sdk.kotlin.services.imagebuilder.transform.ServiceQuotaExceededExceptionDeserializer().deserialize(context,responseWithPayload)
    "ServiceUnavailableException" -> aws.sdk.kotlin.services.imagebuilder.transform.ServiceUnavailableExceptionDeserializer().deserialize(context,responseWithPayload)
    "ForbiddenException" -> aws.sdk.kotlin.services.imagebuilder.transform.ForbiddenExceptionDeserializer().deserialize(context,responseWithPayload)
    "ServiceException" -> aws.sdk.kotlin.services.imagebuilder.transform.ServiceExceptionDeserializer().deserialize(context,responseWithPayload)
    "ClientException" -> aws.sdk.kotlin.services.imagebuilder.transform.ClientExceptionDeserializer().deserialize(context,responseWithPayload)
    "ResourceInUseException" -> aws.sdk.kotlin.services.imagebuilder.transform.ResourceInUseExceptionDeserializer().deserialize(context,responseWithPayload)
    "InvalidRequestException" -> aws.sdk.kotlin.services.imagebuilder.transform.InvalidRequestExceptionDeserializer().deserialize(context,responseWithPayload)
    "CallRateLimitExceededException" -> aws.sdk.kotlin.services.imagebuilder.transform.CallRateLimitExceededExceptionDeserializer().deserialize(context,responseWithPayload)
    "IdempotentParameterMismatchException" -> aws.sdk.kotlin.services.imagebuilder.transform.IdempotentParameterMismatchExceptionDeserializer().deserialize(context,responseWithPayload)
    else -> ImagebuilderException(errorDetails.message)
    }

    // Metadata is attached on this path as well as on the parse-failure path, so callers get
    // response details from either exception.
    setAseErrorMetadata(ex, responseWithPayload, errorDetails)
    throw ex
}

/**
 * The descriptors are rebuilt on every call and map JSON keys to builder properties by name.
 */
internal fun deserializeCreateImageOperationBody(builder: CreateImageResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val IMAGEBUILDVERSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("imageBuildVersionArn"))
    val REQUESTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("requestId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(IMAGEBUILDVERSIONARN_DESCRIPTOR)
        field(REQUESTID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends when findNextFieldIndex returns null at the end of the object; unknown
        // keys are skipped, so for {"requestId":"r1","extra":1} only requestId is set and the
        // other two fields stay null.
        loop@ while (true) {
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
