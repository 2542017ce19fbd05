package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.CreateImageRecipeRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class CreateImageRecipeOperationSerializer : HttpSerialize<CreateImageRecipeRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateImageRecipeRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // All request members travel in the JSON body. The path is fixed and has no labels or
        // query.
        builder.method = HttpMethod.PUT
        builder.url {
            path = "/CreateImageRecipe"
        }
        val payload = serializeCreateImageRecipeOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already set on the builder rather than overwriting
            // it.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
