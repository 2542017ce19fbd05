/*
 * Builds the HTTP request for a list-component-build-versions call. The request is a POST to
 * /ListComponentBuildVersions with a JSON body. serialize sets up the method and path, then asks
 * serializeListComponentBuildVersionsOperationBody for the body bytes. That function writes only
 * the request fields that hold a value.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.ListComponentBuildVersionsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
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

internal class ListComponentBuildVersionsOperationSerializer : HttpSerialize<ListComponentBuildVersionsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListComponentBuildVersionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/ListComponentBuildVersions"
        }
        // The body is always a byte array, even when no field is set and the JSON is an empty
        // object.
        builder.body = ByteArrayContent(serializeListComponentBuildVersionsOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already present on the builder.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

private fun serializeListComponentBuildVersionsOperationBody(context: ExecutionContext, input: ListComponentBuildVersionsRequest): ByteArray {
    val serializer = JsonSerializer()
    val COMPONENTVERSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentVersionArn"))
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTVERSIONARN_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are left out of the JSON entirely. For example, an ARN "x" with maxResults 0
        // and no nextToken gives {"componentVersionArn":"x"}.
        input.componentVersionArn?.let { field(COMPONENTVERSIONARN_DESCRIPTOR, it) }
        // 0 means unset, so it is left out.
        if (input.maxResults != 0) field(MAXRESULTS_DESCRIPTOR, input.maxResults)
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
    }
    // The bytes are taken only after serializeStruct returns, so the closing brace of the object
    // is included.
    return serializer.toByteArray()
}
