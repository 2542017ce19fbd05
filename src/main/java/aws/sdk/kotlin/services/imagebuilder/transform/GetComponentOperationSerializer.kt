/*
 * Builds the HTTP GET request that fetches a component: a new request builder gets the method, a
 * fixed path and, when set, the build-version ARN as a query parameter, and the builder is
 * returned for the runtime to finish and send.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.GetComponentRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class GetComponentOperationSerializer : HttpSerialize<GetComponentRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetComponentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path = "/GetComponent"
            parameters {
                // A null ARN adds no query parameter at all, so the request carries the bare path
                // rather than an empty value.
                if (input.componentBuildVersionArn != null) {
                    append("componentBuildVersionArn", input.componentBuildVersionArn)
                }
            }
        }
        return builder
    }
}
