/*
 * Builds the HTTP request for deleting an image recipe: a DELETE to a fixed path with no body,
 * carrying imageRecipeArn as a query parameter.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.DeleteImageRecipeRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class DeleteImageRecipeOperationSerializer : HttpSerialize<DeleteImageRecipeRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteImageRecipeRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            path = "/DeleteImageRecipe"
            parameters {
                // When imageRecipeArn is null, no query parameter is added and the request is
                // still returned; nothing here rejects the missing value.
                input.imageRecipeArn?.let {
                    append("imageRecipeArn", it)
                }
            }
        }
        return builder
    }
}
