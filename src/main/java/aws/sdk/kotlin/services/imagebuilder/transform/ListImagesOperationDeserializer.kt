/*
 * Turns the raw HTTP response of the ListImages call into either a ListImagesResponse or a thrown
 * exception. deserialize checks the status first and only reads the body as a successful result
 * when the call succeeded. On failure, throwListImagesError reads the body once and parses out an
 * error code. It then picks the matching per-code exception deserializer, attaches error metadata
 * and throws. On success, the body is walked as a JSON object that fills imageVersionList,
 * nextToken and requestId on a builder, and unknown fields are ignored.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.imagebuilder.model.ImageVersion
import aws.sdk.kotlin.services.imagebuilder.model.ImagebuilderException
import aws.sdk.kotlin.services.imagebuilder.model.ListImagesResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ListImagesOperationDeserializer : HttpDeserialize<ListImagesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListImagesResponse {
        // Non-success statuses never reach body parsing; the throw function always throws.
        if (!response.status.isSuccess()) throwListImagesError(context, response)
        val builder = ListImagesResponse.Builder()
        // readAll gives a nullable result; when it is null, nothing is parsed and build returns a
        // response with every field left unset.
        response.body.readAll()?.let { deserializeListImagesOperationBody(builder, it) }
        return builder.build()
    }
}

private suspend fun throwListImagesError(
    context: ExecutionContext,
    response: HttpResponse
): Nothing {
    // The body is consumed here once, and wrappedResponse gives the per-code deserializers a
    // response whose body is those same bytes.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // An error body that cannot be parsed becomes a generic ImagebuilderException that keeps
        // the parse failure as its cause, with metadata set from the response alone.
        throw ImagebuilderException("Failed to parse response as 'restJson1' error", ex).also { setAseErrorMetadata(it, wrappedResponse, null) }
    }

    // Codes are matched as exact strings, so any code not listed here falls to the generic
    // ImagebuilderException carrying the parsed message.
    val ex = when (errorDetails.code) {
        "InvalidPaginationTokenException" -> InvalidPaginationTokenExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedResponse)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedResponse)
        "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "CallRateLimitExceededException" -> CallRateLimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> ImagebuilderException(errorDetails.message)
    }

    // Metadata is attached whether a specific or the generic exception was chosen, so both carry
    // the response details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

private fun deserializeListImagesOperationBody(builder: ListImagesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on each call, and the index that findNextFieldIndex returns is
    // compared against their index values.
    val IMAGEVERSIONLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("imageVersionList"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val REQUESTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("requestId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IMAGEVERSIONLIST_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(REQUESTID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when findNextFieldIndex returns null at the end of the object, and
        // fields it does not know go to skipValue.
        loop@while (true) {
            when (findNextFieldIndex()) {
                IMAGEVERSIONLIST_DESCRIPTOR.index -> builder.imageVersionList =
                    deserializer.deserializeList(IMAGEVERSIONLIST_DESCRIPTOR) {
                        val col0 = mutableListOf<ImageVersion>()
                        while(hasNextElement()) {
                            // A null element is consumed and dropped, so a JSON array of [a, null,
                            // b] yields a list of two versions.
                            val el0 = if (nextHasValue()) {
                                deserializeImageVersionDocument(deserializer)
                            } else {
                                deserializeNull(); continue
                            }
                            col0.add(el0)
                        }
                        col0
                    }
                // This token can be sent back as the request's nextToken, which the serializer
                // below writes out unchanged.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                REQUESTID_DESCRIPTOR.index -> builder.requestId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
