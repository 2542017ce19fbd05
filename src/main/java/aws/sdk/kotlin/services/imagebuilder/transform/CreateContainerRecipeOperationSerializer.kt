package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.CreateContainerRecipeRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class CreateContainerRecipeOperationSerializer : HttpSerialize<CreateContainerRecipeRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateContainerRecipeRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Fixed path with no labels or query; this serializer sends the input only as the JSON
        // body.
        builder.method = HttpMethod.PUT
        builder.url {
            path = "/CreateContainerRecipe"
        }
        val payload = serializeCreateContainerRecipeOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps a Content-Type already on the builder instead of overwriting it.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
