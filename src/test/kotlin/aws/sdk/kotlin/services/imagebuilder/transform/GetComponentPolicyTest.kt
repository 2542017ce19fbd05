/*
 * Checks that GetComponentPolicy output is read and that a 429 maps to
 * CallRateLimitExceededException.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.CallRateLimitExceededException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class GetComponentPolicyTest {
    @Test
    fun `response and rate-limit error are read`() {
        val deserializer = GetComponentPolicyOperationDeserializer()
        // The policy is JSON escaped inside a JSON string and must come back as the text {"a":1},
        // not parsed into an object.
        val ok = deserializer.read(response(200, """{"policy":"{\"a\":1}","requestId":"r1"}"""))
        assertEquals("""{"a":1}""", ok.policy)
        assertEquals("r1", ok.requestId)

        deserializer.assertModeledError<CallRateLimitExceededException>(429, "slow down")
    }
}
