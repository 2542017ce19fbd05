package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.CallRateLimitExceededException
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class GetComponentPolicyTest {
    @Test
    fun `response and rate-limit error are read`() {
        val deserializer = GetComponentPolicyOperationDeserializer()
        val ok = deserializer.read(response(200, """{"policy":"{\"a\":1}","requestId":"r1"}"""))
        assertEquals("""{"a":1}""", ok.policy)
        assertEquals("r1", ok.requestId)

        val e = deserializer.readError<CallRateLimitExceededException>(
            response(429, """{"message":"slow down"}""", "X-Amzn-Errortype" to "CallRateLimitExceededException"),
        )
        assertEquals("slow down", e.message)
        assertEquals("CallRateLimitExceededException", e.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])
    }
}
