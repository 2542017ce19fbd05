/*
 * Turns the HTTP response of the list-image-pipeline-images call into either a
 * ListImagePipelineImagesResponse or a thrown exception. The deserializer class checks the status
 * first, and any non-success status goes to the error function, which never returns. On success,
 * the body bytes are parsed by the body function, which fills a shared response builder field by
 * field. The error function buffers the body once, reads the error code from it and picks a
 * matching exception deserializer, falling back to a generic service exception.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.imagebuilder.model.ImageSummary
import aws.sdk.kotlin.services.imagebuilder.model.ImagebuilderException
import aws.sdk.kotlin.services.imagebuilder.model.ListImagePipelineImagesResponse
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

class ListImagePipelineImagesOperationDeserializer : HttpDeserialize<ListImagePipelineImagesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListImagePipelineImagesResponse {
        // The error function's return type is Nothing, so execution continues past this line only
        // for success statuses.
        if (!response.status.isSuccess()) throwListImagePipelineImagesError(context, response)

        val builder = ListImagePipelineImagesResponse.Builder()
        // If readAll yields null, the builder is left untouched and build() returns a response
        // with every field unset.
        response.body.readAll()?. let { deserializeListImagePipelineImagesOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwListImagePipelineImagesError(
    context: ExecutionContext,
    response: HttpResponse
): Nothing {
    // The body can be read only once, so it is buffered and rewrapped for the deserializers below.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, a generic exception is thrown carrying the parse
        // failure as its cause, with null error details.
        throw ImagebuilderException("Failed to parse response as 'restJson1' error", ex).also { setAseErrorMetadata(it, wrappedResponse, null) }
    }

    // The code is matched as an exact string; any code not listed, such as an unknown or
    // misspelled one, becomes a generic ImagebuilderException with the parsed message.
    val ex = when (errorDetails.code) {
        "InvalidPaginationTokenException" -> InvalidPaginationTokenExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedResponse)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedResponse)
        "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "CallRateLimitExceededException" -> CallRateLimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> ImagebuilderException(errorDetails.message)
    }

    // Response metadata and the parsed error details are attached here, after any branch of the
    // match, so every mapped exception carries them.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListImagePipelineImagesOperationBody(builder: ListImagePipelineImagesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val IMAGESUMMARYLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("imageSummaryList"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val REQUESTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("requestId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IMAGESUMMARYLIST_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(REQUESTID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop visits each field in the order it appears in the JSON, not in the order the
        // descriptors were declared.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each field is matched by its position in the object descriptor, which comes from
                // the JSON name registered for it.
                IMAGESUMMARYLIST_DESCRIPTOR.index -> builder.imageSummaryList =
                    deserializer.deserializeList(IMAGESUMMARYLIST_DESCRIPTOR) {
                        val col0 = mutableListOf<ImageSummary>()
                        while (hasNextElement()) {
                            // Null elements are dropped.
                            val el0 = if (nextHasValue()) {
                                deserializeImageSummaryDocument(deserializer)
                            } else {
                                // The null token must still be consumed so that the reader moves
                                // to the next element; continue then skips the add, so [a, null,
                                // b] yields a list of two summaries.
                                deserializeNull(); continue
                            }
                            col0.add(el0)
                        }
                        col0
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                REQUESTID_DESCRIPTOR.index -> builder.requestId = deserializeString()
                // A null index means the end of the object has been reached.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
