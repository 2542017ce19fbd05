/*
 * Builds the HTTP GET request that fetches a distribution configuration. The serializer sets the
 * method and a fixed path, and sends the configuration ARN as a query parameter.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.GetDistributionConfigurationRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class GetDistributionConfigurationOperationSerializer : HttpSerialize<GetDistributionConfigurationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetDistributionConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path = "/GetDistributionConfiguration"
            parameters {
                // When the ARN is null, the parameter is left out entirely, so the request carries
                // no query string instead of an empty value.
                input.distributionConfigurationArn?.let {
                    append("distributionConfigurationArn", it)
                }
            }
        }
        return builder
    }
}
