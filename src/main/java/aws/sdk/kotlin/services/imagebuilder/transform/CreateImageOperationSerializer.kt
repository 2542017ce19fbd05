package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.CreateImageRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class CreateImageOperationSerializer : HttpSerialize<CreateImageRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateImageRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
    // The operation always uses PUT on a fixed path, so input values only travel in the JSON body.
    builder.method = HttpMethod.PUT
    builder.url{
        path="/CreateImage"
    }
        val payload = serializeCreateImageOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already present on the request instead of
            // overwriting it.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
