/*
 * Builds the HTTP request that deletes an infrastructure configuration: a DELETE to a fixed path,
 * with the configuration ARN passed as a query parameter. No body is set, and the builder is
 * returned without being sent.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.DeleteInfrastructureConfigurationRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class DeleteInfrastructureConfigurationOperationSerializer : HttpSerialize<DeleteInfrastructureConfigurationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteInfrastructureConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            path = "/DeleteInfrastructureConfiguration"
            parameters {
                // When the ARN is null, nothing is appended, so the query has no
                // infrastructureConfigurationArn entry at all rather than an empty value.
                input.infrastructureConfigurationArn?.let{append("infrastructureConfigurationArn", it)}
            }
        }
        return builder
    }

}
