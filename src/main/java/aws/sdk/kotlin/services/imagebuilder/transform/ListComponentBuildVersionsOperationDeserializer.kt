/*
 * Turns the HTTP response of a list-component-build-versions call into a
 * ListComponentBuildVersionsResponse, or throws a typed exception. A non-success status goes to
 * throwListComponentBuildVersionsError. That function reads the body, parses the restJson1 error
 * details, picks an exception deserializer by error code, attaches error metadata and throws. On
 * success, the body (if any) is streamed through
 * deserializeListComponentBuildVersionsOperationBody, which fills a response builder field by
 * field before build() is called.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.imagebuilder.model.ComponentSummary
import aws.sdk.kotlin.services.imagebuilder.model.ImagebuilderException
import aws.sdk.kotlin.services.imagebuilder.model.ListComponentBuildVersionsResponse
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

public class ListComponentBuildVersionsOperationDeserializer() :
        HttpDeserialize<ListComponentBuildVersionsResponse> {
    override suspend fun deserialize(
        context: ExecutionContext,
        response: HttpResponse
    ): ListComponentBuildVersionsResponse {
        if (!response.status.isSuccess()) {
            // The call returns Nothing, so on failure control never reaches the builder code
            // below.
            throwListComponentBuildVersionsError(context, response)
        }

        val builder = ListComponentBuildVersionsResponse.Builder()

        // A null body skips parsing, so build() returns a response whose fields keep the builder's
        // defaults.
        response.body.readAll()?.let { deserializeListComponentBuildVersionsOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwListComponentBuildVersionsError(
    context: ExecutionContext,
    response: HttpResponse
): Nothing {
    val payload = response.body.readAll()
    // This wrapped response, not the original, goes to every per-code deserializer and to the
    // metadata call, together with the bytes already read.
    val wrappedResponse = response.withPayload(payload)
    // If the error body cannot be parsed, a generic ImagebuilderException is thrown with the parse
    // failure as its cause and null error details.
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        ImagebuilderException("Failed to parse response as 'restJson1' error", ex)
            .apply { setAseErrorMetadata(this, wrappedResponse, null) }
            .let { throw it }
    }

    val ex = with(errorDetails) {
        // Codes not listed here fall back to a plain ImagebuilderException carrying the parsed
        // message. For example, code "ThrottlingException" ends up in the else branch.
        when (code) {
            "CallRateLimitExceededException" -> CallRateLimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
            "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
            "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedResponse)
            "InvalidPaginationTokenException" -> InvalidPaginationTokenExceptionDeserializer().deserialize(context, wrappedResponse)
            "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedResponse)
            "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedResponse)
            "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedResponse)
            else -> ImagebuilderException(message)
        }
    }
    // Metadata is attached after the exception is built, so the specific and the fallback
    // exceptions both carry it.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * The builder is filled in place, and a field absent from the JSON leaves the builder's value
 * untouched.
 */
internal fun deserializeListComponentBuildVersionsOperationBody(builder: ListComponentBuildVersionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val COMPONENTSUMMARYLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("componentSummaryList"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val REQUESTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("requestId"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTSUMMARYLIST_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(REQUESTID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads one JSON field per pass until findNextFieldIndex returns null at the end of the
        // object.
        loop@while(true) {
            when (findNextFieldIndex()) {
                COMPONENTSUMMARYLIST_DESCRIPTOR.index -> builder.componentSummaryList =
                    deserializer.deserializeList(COMPONENTSUMMARYLIST_DESCRIPTOR) {
                        val col0 = mutableListOf<ComponentSummary>()
                        while (hasNextElement()) {
                            // null list entries are consumed and left out
                            if (nextHasValue()) {
                                // The nested element is read from the same deserializer, so the
                                // stream position advances past the whole summary object.
                                val el0 = deserializeComponentSummaryDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                        // The finished list replaces any earlier value, so a repeated
                        // componentSummaryList key keeps only the last one.
                        col0
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                REQUESTID_DESCRIPTOR.index -> builder.requestId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
