/*
 * Checks both directions of CancelImageCreation. The operation serializer must build a PUT to
 * /CancelImageCreation with a JSON body, and the operation deserializer must read the output
 * members and turn an error response into its modeled exception.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.CancelImageCreationRequest
import aws.sdk.kotlin.services.imagebuilder.model.IdempotentParameterMismatchException
import aws.smithy.kotlin.runtime.http.HttpMethod
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class CancelImageCreationTest {
    @Test
    fun `request is a PUT whose body gets the context token when unset`() {
        // imageBuildVersionArn is the only member set and clientToken is left null, so the "t-1"
        // expected first in the body has to come from the context passed alongside.
        val request = CancelImageCreationOperationSerializer().request(
            CancelImageCreationRequest { imageBuildVersionArn = "arn:b" },
            contextWithToken("t-1"),
        )
        assertEquals(HttpMethod.PUT, request.method)
        assertEquals("/CancelImageCreation", request.url.path)
        assertEquals("application/json", request.headers["content-type"])
        assertEquals("""{"clientToken":"t-1","imageBuildVersionArn":"arn:b"}""", request.bodyText())
    }

    @Test
    fun `response and idempotency error are read`() {
        val deserializer = CancelImageCreationOperationDeserializer()
        val ok = deserializer.read(response(200, """{"clientToken":"t-1","imageBuildVersionArn":"arn:b","requestId":"r1"}"""))
        assertEquals("t-1", ok.clientToken)
        assertEquals("arn:b", ok.imageBuildVersionArn)
        assertEquals("r1", ok.requestId)

        // The shared error check runs with status 400 for IdempotentParameterMismatchException.
        deserializer.assertModeledError<IdempotentParameterMismatchException>(400, "token reused")
    }
}
