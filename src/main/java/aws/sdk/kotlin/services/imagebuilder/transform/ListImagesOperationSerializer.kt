package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.ListImagesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class ListImagesOperationSerializer : HttpSerialize<ListImagesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListImagesRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            // The path is fixed and no query or custom headers are set, so request fields travel
            // only in the body built below.
            method = HttpMethod.POST
            url {
                path = "/ListImages"
            }

            val payload = serializeListImagesOperationBody(context, input)
            body = ByteArrayContent(payload)
            // The header is added only when there is a body, and setMissing keeps any Content-Type
            // already set.
            if (body !is HttpBody.Empty) {
                headers.setMissing("Content-Type", "application/json")
            }
        }
    }
}
