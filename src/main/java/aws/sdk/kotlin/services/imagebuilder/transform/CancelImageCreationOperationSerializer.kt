/*
 * Builds the HTTP request for CancelImageCreation as a PUT to /CancelImageCreation carrying a JSON
 * body. The serializer class sets the method and path, then calls
 * serializeCancelImageCreationOperationBody. That function writes clientToken and
 * imageBuildVersionArn into a JSON object, and the returned bytes become the request body.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.CancelImageCreationRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal class CancelImageCreationOperationSerializer : HttpSerialize<CancelImageCreationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CancelImageCreationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            path = "/CancelImageCreation"
        }
        val payload = serializeCancelImageCreationOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type the caller already set in place and adds the JSON
            // type only when none exists.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

private fun serializeCancelImageCreationOperationBody(context: ExecutionContext, input: CancelImageCreationRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("clientToken"))
    val IMAGEBUILDVERSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("imageBuildVersionArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(IMAGEBUILDVERSIONARN_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // A clientToken is always written: when the input has none, the context's
        // idempotencyTokenProvider generates one for this request.
        field(CLIENTTOKEN_DESCRIPTOR, input.clientToken ?: context.idempotencyTokenProvider.generateToken())
        // A null imageBuildVersionArn is left out of the JSON object entirely rather than written
        // as a JSON null.
        input.imageBuildVersionArn?.let { field(IMAGEBUILDVERSIONARN_DESCRIPTOR, it) }
    }.endStruct()
    return serializer.toByteArray()
}
