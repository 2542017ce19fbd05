/*
 * Checks that CreateImage sends a PUT to /CreateImage with the token and the four ARNs in a JSON
 * body, and that its output and a quota error are read.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.CreateImageRequest
import aws.sdk.kotlin.services.imagebuilder.model.ServiceQuotaExceededException
import aws.smithy.kotlin.runtime.http.HttpMethod
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class CreateImageTest {
    @Test
    fun `request is a PUT with the given token and ARNs in its body`() {
        val request = CreateImageOperationSerializer().request(CreateImageRequest {
            // clientToken is set to "c-1" while the context offers "t-1". The expected body holds
            // "c-1", so a token already on the request wins over the context's.
            clientToken = "c-1"
            containerRecipeArn = "arn:cr"
            distributionConfigurationArn = "arn:d"
            imageRecipeArn = "arn:ir"
            infrastructureConfigurationArn = "arn:i"
        }, contextWithToken("t-1"))
        assertEquals(HttpMethod.PUT, request.method)
        assertEquals("/CreateImage", request.url.path)
        assertEquals(
            """{"clientToken":"c-1","containerRecipeArn":"arn:cr","distributionConfigurationArn":"arn:d",""" +
                """"imageRecipeArn":"arn:ir","infrastructureConfigurationArn":"arn:i"}""",
            request.bodyText(),
        )
    }

    @Test
    fun `response and quota error are read`() {
        val deserializer = CreateImageOperationDeserializer()
        val ok = deserializer.read(response(200, """{"clientToken":"c-1","imageBuildVersionArn":"arn:b","requestId":"r1"}"""))
        assertEquals("c-1", ok.clientToken)
        assertEquals("arn:b", ok.imageBuildVersionArn)
        assertEquals("r1", ok.requestId)

        // The quota error is checked with status 402 for ServiceQuotaExceededException.
        deserializer.assertModeledError<ServiceQuotaExceededException>(402, "too many")
    }
}
