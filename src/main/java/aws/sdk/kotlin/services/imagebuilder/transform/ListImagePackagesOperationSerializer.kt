/*
 * Builds the HTTP request for listing image packages: a POST to the fixed path /ListImagePackages
 * with a JSON body. The serializer class sets the method and path, then calls the body function
 * below to turn the request's fields into JSON bytes. The body function writes a single JSON
 * object in which unset fields are left out.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.ListImagePackagesRequest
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

class ListImagePackagesOperationSerializer : HttpSerialize<ListImagePackagesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListImagePackagesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/ListImagePackages"
        }
        val payload = serializeListImagePackagesOperationBody(context, input)
        // The JSON bytes become the request body as-is; an object with no fields set still
        // serializes as an empty JSON object rather than no body.
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already placed on the builder and only fills in
            // JSON when none is present.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeListImagePackagesOperationBody(context: ExecutionContext, input: ListImagePackagesRequest): ByteArray {
    val serializer = JsonSerializer()
    val IMAGEBUILDVERSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("imageBuildVersionArn"))
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    
    run {
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(IMAGEBUILDVERSIONARN_DESCRIPTOR)
            field(MAXRESULTS_DESCRIPTOR)
            field(NEXTTOKEN_DESCRIPTOR)
        }
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // A null imageBuildVersionArn writes no key at all, so the service sees the field as
            // absent rather than as a JSON null.
            input.imageBuildVersionArn?.let { field(IMAGEBUILDVERSIONARN_DESCRIPTOR, it) }
            // Zero counts as unset for maxResults, so 0 is never sent; for example, maxResults =
            // 25 writes "maxResults":25, while 0 omits the key.
            if (input.maxResults != 0) field(MAXRESULTS_DESCRIPTOR, input.maxResults)
            input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        }
    }
    return serializer.toByteArray()
}
