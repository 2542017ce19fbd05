package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.ListContainerRecipesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class ListContainerRecipesOperationSerializer : HttpSerialize<ListContainerRecipesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListContainerRecipesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/ListContainerRecipes"
        }
        // The request members travel in a JSON body on a POST rather than in the query string.
        val payload = serializeListContainerRecipesOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        // Content-Type is added only for a non-empty body. setMissing keeps any value already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
