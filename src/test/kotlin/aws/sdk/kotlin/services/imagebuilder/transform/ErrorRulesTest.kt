/*
 * Checks how GetImageOperationDeserializer turns error responses into exceptions: where the error
 * code is taken from, how it is trimmed, what an unknown code or a non-JSON body yields, and which
 * metadata the exception carries. Each test builds a response, reads it with readError for an
 * expected type, and inspects the message and metadata attributes.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.ClientException
import aws.sdk.kotlin.services.imagebuilder.model.ImagebuilderException
import aws.sdk.kotlin.services.imagebuilder.model.InvalidRequestException
import aws.sdk.kotlin.services.imagebuilder.model.ServiceException
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException.ErrorType
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class ErrorRulesTest {
    private val deserializer = GetImageOperationDeserializer()

    @Test
    fun `error code comes from the header before the body and is cut at colon and hash`() {
        val e = deserializer.readError<InvalidRequestException>(
            response(400, """{"code":"ClientException","message":"bad"}""", "X-Amzn-Errortype" to "ns#InvalidRequestException:http://x"),
        )
        assertEquals("bad", e.message)
        assertEquals("InvalidRequestException", e.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])
    }

    @Test
    fun `without the header the body's code or __type names the error`() {
        val byCode = deserializer.readError<ClientException>(response(400, """{"code":"ClientException","message":"c"}"""))
        assertEquals("c", byCode.message)
        // With no header, __type is trimmed the same way: "ns#ClientException:uri" yields
        // ClientException.
        val byType = deserializer.readError<ClientException>(response(400, """{"__type":"ns#ClientException:uri","message":"t"}"""))
        assertEquals("ClientException", byType.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])
    }

    @Test
    fun `an unknown code gives ImagebuilderException with the message and metadata`() {
        // An unrecognized code falls back to the base ImagebuilderException, checked by exact
        // class. The message comes from a capitalized Message key and is also stored as metadata.
        val e = deserializer.readError<ImagebuilderException>(
            response(400, """{"Message":"odd"}""", "X-Amzn-Errortype" to "NewException", "X-Amzn-RequestId" to "r-9"),
        )
        assertEquals(ImagebuilderException::class, e::class)
        assertEquals("odd", e.message)
        val attributes = e.sdkErrorMetadata.attributes
        assertEquals("NewException", attributes[ServiceErrorMetadata.ErrorCode])
        assertEquals("odd", attributes[ServiceErrorMetadata.ErrorMessage])
        assertEquals("r-9", attributes[ServiceErrorMetadata.RequestId])
    }

    @Test
    fun `an error body that is not JSON fails with its cause`() {
        // A body that is not JSON gives a fixed message with the parse failure as cause and no
        // error code. The request id from the header is still kept.
        val e = deserializer.readError<ImagebuilderException>(response(500, "<html>oops</html>", "X-Amzn-RequestId" to "r-5"))
        assertEquals("Failed to parse response as 'restJson1' error", e.message)
        assertNotNull(e.cause)
        assertNull(e.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])
        assertEquals("r-5", e.sdkErrorMetadata.attributes[ServiceErrorMetadata.RequestId])
    }

    @Test
    fun `a service error carries the Server error type`() {
        // ServiceException must be tagged ErrorType.Server in its metadata.
        val e = deserializer.readError<ServiceException>(response(500, """{"message":"down"}""", "X-Amzn-Errortype" to "ServiceException"))
        assertEquals("down", e.message)
        assertEquals(ErrorType.Server, e.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType])
    }
}
