/*
 * Builds the HTTP request for CreateImage as a PUT to the fixed path /CreateImage with a JSON
 * body. serialize creates the request builder and delegates the body to
 * serializeCreateImageOperationBody, which writes up to five string fields by their JSON names.
 * Only clientToken is always written, and a context provider fills it when the input has none. The
 * other fields appear only when set.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.CreateImageRequest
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
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class CreateImageOperationSerializer : HttpSerialize<CreateImageRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateImageRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
    builder.method = HttpMethod.PUT
    builder.url{
        path="/CreateImage"
    }
        // The body is passed in as a byte array, so the request can be built without any
        // streaming.
        val payload = serializeCreateImageOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        // setMissing leaves an existing Content-Type header unchanged and sets application/json
        // only when none is present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Null optional fields are left out of the JSON rather than written as null. For example, an input
 * with only imageRecipeArn set produces an object with clientToken and imageRecipeArn.
 */
private fun serializeCreateImageOperationBody(context: ExecutionContext, input: CreateImageRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val CONTAINERRECIPEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("containerRecipeArn"))
    val DISTRIBUTIONCONFIGURATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("distributionConfigurationArn"))
    val IMAGERECIPEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("imageRecipeArn"))
    val INFRASTRUCTURECONFIGURATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("infrastructureConfigurationArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(CONTAINERRECIPEARN_DESCRIPTOR)
        field(DISTRIBUTIONCONFIGURATIONARN_DESCRIPTOR)
        field(IMAGERECIPEARN_DESCRIPTOR)
        field(INFRASTRUCTURECONFIGURATIONARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // An unset clientToken gets a fresh token from the context on each call.
        field(CLIENTTOKEN_DESCRIPTOR, input.clientToken ?: context.idempotencyTokenProvider.generateToken())
        input.containerRecipeArn?.let { field(CONTAINERRECIPEARN_DESCRIPTOR, it) }
        input.distributionConfigurationArn?.let { field(DISTRIBUTIONCONFIGURATIONARN_DESCRIPTOR, it) }
        input.imageRecipeArn?.let { field(IMAGERECIPEARN_DESCRIPTOR, it) }
        input.infrastructureConfigurationArn?.let { field(INFRASTRUCTURECONFIGURATIONARN_DESCRIPTOR, it) }
    }
    // The finished JSON is returned as a byte array, which serialize wraps as the request body.
    return serializer.toByteArray()
}
