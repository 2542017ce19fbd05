/*
 * Checks that GetDistributionConfiguration becomes a GET to /GetDistributionConfiguration with its
 * ARN as the distributionConfigurationArn query parameter.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.GetDistributionConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class GetDistributionConfigurationTest {
    @Test
    fun `request is a GET with the ARN in the query`() {
        val request = GetDistributionConfigurationOperationSerializer().request(
            GetDistributionConfigurationRequest { distributionConfigurationArn = "arn:d" },
        )
        assertEquals(HttpMethod.GET, request.method)
        assertEquals("/GetDistributionConfiguration", request.url.path)
        // Parameter values are lists, so the single ARN is expected as a one-element list. No
        // context is passed to this serializer.
        assertEquals(listOf("arn:d"), request.url.parameters["distributionConfigurationArn"])
    }
}
