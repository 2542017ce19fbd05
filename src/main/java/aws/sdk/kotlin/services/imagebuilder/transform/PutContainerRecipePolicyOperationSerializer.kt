/*
 * Builds the HTTP request for the PutContainerRecipePolicy call. The class's serialize sets the
 * method and a fixed path. It then calls serializePutContainerRecipePolicyOperationBody, which
 * writes containerRecipeArn and policy into a JSON object whose bytes become the request body.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.PutContainerRecipePolicyRequest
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

class PutContainerRecipePolicyOperationSerializer : HttpSerialize<PutContainerRecipePolicyRequest> {
    override suspend fun serialize(context: ExecutionContext, input: PutContainerRecipePolicyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // The path has no placeholders, so every input value travels in the JSON body rather than
        // the URL.
        builder.method = HttpMethod.PUT
        builder.url {
            path = "/PutContainerRecipePolicy"
        }
        val httpBodyContent = serializePutContainerRecipePolicyOperationBody(context, input)
        builder.body = ByteArrayContent(httpBodyContent)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps a Content-Type that is already present and adds application/json
            // only when none is.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

private fun serializePutContainerRecipePolicyOperationBody(context: ExecutionContext, input: PutContainerRecipePolicyRequest): ByteArray {
    val serializer = JsonSerializer()
    val CONTAINERRECIPEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("containerRecipeArn"))
    val POLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policy"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTAINERRECIPEARN_DESCRIPTOR)
        field(POLICY_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are left out of the JSON instead of being written as null, so with policy
        // null and an ARN set the body holds only containerRecipeArn.
        input.containerRecipeArn?.let { field(CONTAINERRECIPEARN_DESCRIPTOR, it) }
        input.policy?.let { field(POLICY_DESCRIPTOR, it) }
    }
    // The bytes returned here are wrapped in ByteArrayContent by serialize.
    return serializer.toByteArray()
}
