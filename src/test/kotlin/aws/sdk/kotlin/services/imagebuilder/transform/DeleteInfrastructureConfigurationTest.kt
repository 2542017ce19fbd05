/*
 * Checks that DeleteInfrastructureConfiguration is a DELETE carrying its ARN in the query, and
 * that the output and a dependency error are read.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.DeleteInfrastructureConfigurationRequest
import aws.sdk.kotlin.services.imagebuilder.model.ResourceDependencyException
import aws.smithy.kotlin.runtime.http.HttpMethod
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class DeleteInfrastructureConfigurationTest {
    @Test
    fun `request is a DELETE with the ARN in the query`() {
        val request = DeleteInfrastructureConfigurationOperationSerializer().request(
            DeleteInfrastructureConfigurationRequest { infrastructureConfigurationArn = "arn:i" },
        )
        assertEquals(HttpMethod.DELETE, request.method)
        assertEquals("/DeleteInfrastructureConfiguration", request.url.path)
        // Query parameters hold lists of values, so the single ARN is compared as listOf("arn:i").
        assertEquals(listOf("arn:i"), request.url.parameters["infrastructureConfigurationArn"])
    }

    @Test
    fun `response and dependency error are read`() {
        val deserializer = DeleteInfrastructureConfigurationOperationDeserializer()
        // This output has no clientToken, only the deleted ARN and requestId.
        val ok = deserializer.read(response(200, """{"infrastructureConfigurationArn":"arn:i","requestId":"r1"}"""))
        assertEquals("arn:i", ok.infrastructureConfigurationArn)
        assertEquals("r1", ok.requestId)

        // The error check uses status 400 for ResourceDependencyException.
        deserializer.assertModeledError<ResourceDependencyException>(400, "in use")
    }
}
