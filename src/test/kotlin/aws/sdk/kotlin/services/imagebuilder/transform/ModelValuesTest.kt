/*
 * Checks value semantics of model types rather than wire format. Copy with a block changes only
 * what the block sets, copy without a block gives an equal value, and equal values share a hash
 * code. A second test checks that each listed exception records in its error metadata whether it
 * is a client or a server error.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.*
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException.ErrorType
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Test

class ModelValuesTest {
    @Test
    fun `copy changes only what its block sets, and equality is by value`() {
        val logs = S3Logs { s3BucketName = "b"; s3KeyPrefix = "p" }
        val moved = logs.copy { s3KeyPrefix = "q" }
        assertEquals(listOf("b", "q"), listOf(moved.s3BucketName, moved.s3KeyPrefix))
        // copy() with no block must equal the original, so equality compares fields, not identity.
        assertEquals(logs, logs.copy())
        assertEquals(logs.hashCode(), S3Logs { s3BucketName = "b"; s3KeyPrefix = "p" }.hashCode())
        assertNotEquals(logs, moved)

        val request = ListComponentsRequest {
            byName = true
            filters = listOf(Filter { name = "name"; values = listOf("a") }, Filter { name = "type"; values = listOf("BUILD") })
            maxResults = 5
            owner = Ownership.ThirdParty
        }
        val next = request.copy { nextToken = "n1" }
        assertEquals(listOf(true, 5, "n1", Ownership.ThirdParty), listOf(next.byName, next.maxResults, next.nextToken, next.owner))
        // The copy block leaves filters alone, so the new request keeps an equal list.
        assertEquals(request.filters, next.filters)
        assertEquals(request, request.copy())
        assertNotEquals(request, next)

        val e = ResourceNotFoundException { message = "gone" }
        assertEquals(e, e.copy())
        assertEquals("moved", e.copy { message = "moved" }.message)
        assertNotEquals(e, e.copy { message = "moved" })
    }

    @Test
    fun `each exception carries its error type`() {
        // ResourceNotFoundException appears twice, once through copy(). The copied instance must
        // therefore carry the Client error type too.
        val client = listOf(
            CallRateLimitExceededException { }, ClientException { }, ForbiddenException { },
            IdempotentParameterMismatchException { }, InvalidParameterValueException { }, InvalidRequestException { },
            InvalidVersionNumberException { }, ResourceAlreadyExistsException { }, ResourceDependencyException { },
            ServiceQuotaExceededException { }, ResourceNotFoundException { message = "m" },
            ResourceNotFoundException { message = "m" }.copy(),
        )
        // The class name is passed as the assertion message, so a failure names the exception
        // whose error type is wrong.
        client.forEach { assertEquals(ErrorType.Client, it.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType], it::class.simpleName) }
        listOf(ServiceException { }, ServiceUnavailableException { message = "m" }).forEach {
            assertEquals(ErrorType.Server, it.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType], it::class.simpleName)
        }
    }
}
