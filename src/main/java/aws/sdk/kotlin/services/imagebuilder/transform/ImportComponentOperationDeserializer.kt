/*
 * Turns the HTTP response of an ImportComponent call into either an ImportComponentResponse or a
 * thrown exception. deserialize checks the status first. On failure, throwImportComponentError
 * reads the body and parses a restJson1 error code and message from it. It then picks a
 * deserializer that matches that code, attaches error metadata and throws the result. On success,
 * the body bytes go to deserializeImportComponentOperationBody, which walks the JSON object and
 * copies three string fields into the builder.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.imagebuilder.model.ImagebuilderException
import aws.sdk.kotlin.services.imagebuilder.model.ImportComponentResponse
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

class ImportComponentOperationDeserializer : HttpDeserialize<ImportComponentResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ImportComponentResponse {
        // Non-success statuses never reach body parsing; the throw function always throws.
        if (!response.status.isSuccess()) throwImportComponentError(context, response)
        val builder = ImportComponentResponse.Builder()
        // A null body skips parsing, so the response is built from a builder that was never
        // filled.
        response.body.readAll()?.let { deserializeImportComponentOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwImportComponentError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once here and rewrapped, so each per-code deserializer below gets the same
    // bytes through wrappedResponse.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, a generic ImagebuilderException is thrown. It keeps
        // the parse failure as its cause and gets metadata with null error details.
        throw ImagebuilderException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // The parsed code picks the exception type. For example, "ForbiddenException" goes to
    // ForbiddenExceptionDeserializer, while any code not listed, including an unknown one, yields
    // a generic ImagebuilderException carrying the parsed message.
    val ex = when (errorDetails.code) {
        "InvalidParameterCombinationException" -> InvalidParameterCombinationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedResponse)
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
    // Metadata is attached to whichever exception was chosen, using the already parsed error
    // details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeImportComponentOperationBody(builder: ImportComponentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on each call, and each one is registered in OBJ_DESCRIPTOR so
    // that its index can be matched in the loop below.
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val COMPONENTBUILDVERSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentBuildVersionArn"))
    val REQUESTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("requestId"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(COMPONENTBUILDVERSIONARN_DESCRIPTOR)
        field(REQUESTID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex names the registered descriptor that matches the next JSON key.
            // It returns null once the object ends, which exits the loop.
            when (findNextFieldIndex()) {
                CLIENTTOKEN_DESCRIPTOR.index -> {
                    val col1 = deserializeString()
                    builder.clientToken = col1
                }
                COMPONENTBUILDVERSIONARN_DESCRIPTOR.index -> {
                    val col2 = deserializeString()
                    builder.componentBuildVersionArn = col2
                }
                REQUESTID_DESCRIPTOR.index -> {
                    val col3 = deserializeString()
                    builder.requestId = col3
                }
                // A key that matches no descriptor has its value skipped, so extra fields in the
                // response do not cause an error.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
