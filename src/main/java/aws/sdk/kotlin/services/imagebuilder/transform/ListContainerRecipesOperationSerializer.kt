/*
 * Builds the HTTP request for ListContainerRecipes as a POST to a fixed path with a JSON body.
 * serialize creates the builder and sets the method and path, then takes the body from
 * serializeListContainerRecipesOperationBody. That function writes only the request fields that
 * are set. Content-Type is added last and only if the builder does not already carry one.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.ListContainerRecipesRequest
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
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class ListContainerRecipesOperationSerializer : HttpSerialize<ListContainerRecipesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListContainerRecipesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/ListContainerRecipes"
        }
        val payload = serializeListContainerRecipesOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        // The body here is always ByteArrayContent, so this check passes. setMissing still leaves
        // an existing Content-Type untouched.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

private fun serializeListContainerRecipesOperationBody(context: ExecutionContext, input: ListContainerRecipesRequest): ByteArray {
    val serializer = JsonSerializer()
    val FILTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("filters"))
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("owner"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FILTERS_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(OWNER_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null filters value omits the key, while an empty list writes an empty array. Each
        // element is written through serializeFilterDocument.
        input.filters?.let {
            listField(FILTERS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeFilterDocument))
                }
            }
        }
        // 0 means unset, so it is left out.
        if (input.maxResults != 0) field(MAXRESULTS_DESCRIPTOR, input.maxResults)
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        // Owner is written as its underlying string value.
        input.owner?.let { field(OWNER_DESCRIPTOR, it.value) }
    }
    // Keys come out in the order written: filters, maxResults, nextToken, owner. For example, a
    // request with only nextToken "t" set gives {"nextToken":"t"}.
    return serializer.toByteArray()
}
