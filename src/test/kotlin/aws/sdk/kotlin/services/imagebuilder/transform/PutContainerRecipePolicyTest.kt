/*
 * Checks PutContainerRecipePolicy. The request is a PUT, unlike the POST of the list operations,
 * and carries a JSON body. A 404 is read into ResourceNotFoundException, whose error metadata
 * holds the code, message and request id taken from the response.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.PutContainerRecipePolicyRequest
import aws.sdk.kotlin.services.imagebuilder.model.ResourceNotFoundException
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.http.HttpMethod
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class PutContainerRecipePolicyTest {
    @Test
    fun `request is a PUT with the ARN and policy in its JSON body`() {
        val request = PutContainerRecipePolicyOperationSerializer().request(PutContainerRecipePolicyRequest {
            containerRecipeArn = "arn:recipe"
            policy = "{}"
        })
        assertEquals(HttpMethod.PUT, request.method)
        assertEquals("/PutContainerRecipePolicy", request.url.path)
        assertEquals("application/json", request.headers["content-type"])
        // The policy is sent as a JSON string holding the text {}, not as a nested object.
        assertEquals("""{"containerRecipeArn":"arn:recipe","policy":"{}"}""", request.bodyText())
    }

    @Test
    fun `response and not-found error are read`() {
        val deserializer = PutContainerRecipePolicyOperationDeserializer()
        val ok = deserializer.read(response(200, """{"containerRecipeArn":"arn:recipe","requestId":"r1"}"""))
        assertEquals("arn:recipe", ok.containerRecipeArn)
        assertEquals("r1", ok.requestId)

        val e = deserializer.readError<ResourceNotFoundException>(
            response(404, """{"message":"gone"}""", "X-Amzn-Errortype" to "ResourceNotFoundException", "X-Amzn-RequestId" to "r2"),
        )
        assertEquals("gone", e.message)
        // The recorded code equals the X-Amzn-Errortype header value.
        assertEquals("ResourceNotFoundException", e.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])
        assertEquals("gone", e.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorMessage])
        // The body holds only a message, so "r2" can only come from the X-Amzn-RequestId header.
        assertEquals("r2", e.sdkErrorMetadata.attributes[ServiceErrorMetadata.RequestId])
    }
}
