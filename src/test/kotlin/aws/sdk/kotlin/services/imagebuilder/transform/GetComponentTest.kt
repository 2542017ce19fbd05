/*
 * Checks that GetComponent becomes a GET to /GetComponent with the build version ARN as a query
 * parameter.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.GetComponentRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class GetComponentTest {
    @Test
    fun `request is a GET with the ARN in the query`() {
        val request = GetComponentOperationSerializer().request(GetComponentRequest { componentBuildVersionArn = "arn:c/1" })
        assertEquals(HttpMethod.GET, request.method)
        assertEquals("/GetComponent", request.url.path)
        // The ARN contains a slash and is expected back unchanged among the parameter values.
        assertEquals(listOf("arn:c/1"), request.url.parameters["componentBuildVersionArn"])
    }
}
