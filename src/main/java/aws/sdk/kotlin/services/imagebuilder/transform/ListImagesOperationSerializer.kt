/*
 * Builds the HTTP request for the ListImages call as a POST to /ListImages with a JSON body.
 * serialize sets the method and path, then hands the body to serializeListImagesOperationBody.
 * That function declares one descriptor per request field and writes only the fields that are set
 * into a single JSON object.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.ListImagesRequest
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

class ListImagesOperationSerializer : HttpSerialize<ListImagesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListImagesRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            method = HttpMethod.POST
            url {
                path = "/ListImages"
            }

            val payload = serializeListImagesOperationBody(context, input)
            body = ByteArrayContent(payload)
            // setMissing keeps any Content-Type already present and only adds the JSON type when
            // none is there.
            if (body !is HttpBody.Empty) {
                headers.setMissing("Content-Type", "application/json")
            }
        }
    }
}

private fun serializeListImagesOperationBody(context: ExecutionContext, input: ListImagesRequest): ByteArray {
    val serializer = JsonSerializer()
    val BYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("byName"))
    val FILTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("filters"))
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("owner"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BYNAME_DESCRIPTOR)
        field(FILTERS_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(OWNER_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // false and 0 are the unset values, so they are left out.
        if (input.byName != false) field(BYNAME_DESCRIPTOR, input.byName)
        // A null filters list is left out entirely, while an empty list still writes a filters
        // field with no elements.
        input.filters?.let {
            listField(FILTERS_DESCRIPTOR) {
                for (el0 in it) {
                    // Each filter is written through serializeFilterDocument, wrapped so the list
                    // serializer can call it per element.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeFilterDocument))
                }
            }
        }
        // For example, a maxResults of 25 is written as "maxResults": 25.
        if (input.maxResults != 0) field(MAXRESULTS_DESCRIPTOR, input.maxResults)
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        // The owner is written through its value property, so the JSON holds that string rather
        // than the object itself.
        input.owner?.let { field(OWNER_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}
