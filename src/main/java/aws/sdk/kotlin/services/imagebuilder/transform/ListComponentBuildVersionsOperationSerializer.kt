package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.ListComponentBuildVersionsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class ListComponentBuildVersionsOperationSerializer : HttpSerialize<ListComponentBuildVersionsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListComponentBuildVersionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // The operation is always a POST to this fixed path, with the input serialized as the JSON
        // body.
        builder.method = HttpMethod.POST
        builder.url {
            path = "/ListComponentBuildVersions"
        }
        builder.body = ByteArrayContent(serializeListComponentBuildVersionsOperationBody(context, input))
        // setMissing keeps any Content-Type header that was already set on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
