/*
 * Turns the HTTP response of the ListContainerRecipes call into either a
 * ListContainerRecipesResponse or a thrown exception. deserialize checks the status first. A
 * successful body goes to deserializeListContainerRecipesOperationBody, which fills a builder that
 * deserialize owns and builds only after parsing ends. A failed response goes to
 * throwListContainerRecipesError, which parses the restJson1 error details and maps the error code
 * to a specific exception before throwing it.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.imagebuilder.model.ContainerRecipeSummary
import aws.sdk.kotlin.services.imagebuilder.model.ImagebuilderException
import aws.sdk.kotlin.services.imagebuilder.model.ListContainerRecipesResponse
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

class ListContainerRecipesOperationDeserializer : HttpDeserialize<ListContainerRecipesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListContainerRecipesResponse {
        // Non-success statuses never reach body parsing; the throw function always throws.
        if (!response.status.isSuccess()) throwListContainerRecipesError(context, response)
        val builder = ListContainerRecipesResponse.Builder()
        // When readAll yields null, parsing is skipped and the builder is built with every field
        // unset.
        response.body.readAll()?.let { deserializeListContainerRecipesOperationBody(builder, it) }
        return builder.build()
    }
}

internal fun deserializeListContainerRecipesOperationBody(builder: ListContainerRecipesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The when branches below compare findNextFieldIndex against each descriptor's index, so they
    // must be the same instances registered in OBJ_DESCRIPTOR.
    val CONTAINERRECIPESUMMARYLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("containerRecipeSummaryList"))

    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))

    val REQUESTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("requestId"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                    field(CONTAINERRECIPESUMMARYLIST_DESCRIPTOR)
                    field(NEXTTOKEN_DESCRIPTOR)
                    field(REQUESTID_DESCRIPTOR)
                }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when findNextFieldIndex returns null at the end of the object.
        // Unknown keys hit the else branch and are consumed by skipValue, so they cause no error.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CONTAINERRECIPESUMMARYLIST_DESCRIPTOR.index -> builder.containerRecipeSummaryList =
                    deserializer.deserializeList(CONTAINERRECIPESUMMARYLIST_DESCRIPTOR) {
                        val col0 = ArrayList<ContainerRecipeSummary>()
                        while (hasNextElement()) {
                            // JSON nulls inside the list are consumed and dropped, so [a, null, b]
                            // becomes a two-element list.
                            if (nextHasValue()) {
                                 // The element parser shares this deserializer, so it advances the
                                 // same stream that the loop reads from.
                                 col0.add(deserializeContainerRecipeSummaryDocument(deserializer))
                            } else deserializeNull()
                        }
                        col0
                    }

                // If a key appears twice in the payload, the later value overwrites the earlier
                // one in the builder.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()

                REQUESTID_DESCRIPTOR.index -> builder.requestId = deserializeString()

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal suspend fun throwListContainerRecipesError(context: ExecutionContext, response: HttpResponse) {
    // The body is read once here. The per-error deserializers and the error metadata then work
    // from wrappedResponse, which carries these same bytes.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    // If the error body cannot be parsed, a generic ImagebuilderException is thrown instead. It
    // keeps the parse failure as its cause and gets metadata with null error details.
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val exception = ImagebuilderException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(exception, wrappedResponse, null)
        throw exception
    }

    // Map the modeled error code to its exception; unknown codes fall back to the service exception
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

    // Metadata is attached to every exception, including the fallback for unknown codes.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
