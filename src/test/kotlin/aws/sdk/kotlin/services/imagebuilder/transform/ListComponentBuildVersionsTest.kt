/*
 * Checks the ListComponentBuildVersions wire format in both directions with no client or network,
 * using the TestSupport helpers. A request model serializes to a POST whose JSON body holds the
 * ARN and paging fields. A canned 200 response deserializes into summaries with nested state. A
 * 400 naming InvalidPaginationTokenException is read as that exception.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.ComponentStatus
import aws.sdk.kotlin.services.imagebuilder.model.InvalidPaginationTokenException
import aws.sdk.kotlin.services.imagebuilder.model.ListComponentBuildVersionsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ListComponentBuildVersionsTest {
    @Test
    fun `request is a POST with ARN and paging in its JSON body`() {
        val request = ListComponentBuildVersionsOperationSerializer().request(ListComponentBuildVersionsRequest {
            componentVersionArn = "arn:c/1.0.0"
            maxResults = 10
            nextToken = "n1"
        })
        assertEquals(HttpMethod.POST, request.method)
        assertEquals("/ListComponentBuildVersions", request.url.path)
        // The comparison is on the exact string, so key order and the absence of spaces matter,
        // not just the parsed JSON.
        assertEquals("""{"componentVersionArn":"arn:c/1.0.0","maxResults":10,"nextToken":"n1"}""", request.bodyText())
    }

    @Test
    fun `response lists summaries with state, and a bad token is read`() {
        val deserializer = ListComponentBuildVersionsOperationDeserializer()
        val ok = deserializer.read(response(200, """{"requestId":"r1","nextToken":"n2","componentSummaryList":[
            {"arn":"arn:c/1","name":"c","version":"1.0.0","platform":"Linux","owner":"me","dateCreated":"d1",
            "description":"first","state":{"status":"ACTIVE"}},
            {"arn":"arn:c/2","name":"c","state":{"status":"DEPRECATED","reason":"old"}}]}"""))
        assertEquals(listOf("r1", "n2"), listOf(ok.requestId, ok.nextToken))
        // Destructuring throws if the list has fewer than two items. The second summary carries
        // only arn, name and state, so its other fields are not checked.
        val (first, second) = ok.componentSummaryList!!
        assertEquals(
            listOf("arn:c/1", "c", "1.0.0", "Linux", "me", "d1", "first"),
            listOf(first.arn, first.name, first.version, first.platform, first.owner, first.dateCreated, first.description),
        )
        assertEquals(ComponentStatus.Active, first.state!!.status)
        assertEquals("arn:c/2", second.arn)
        assertEquals(ComponentStatus.Deprecated, second.state!!.status)
        assertEquals("old", second.state!!.reason)

        deserializer.assertModeledError<InvalidPaginationTokenException>(400, "bad token")
    }
}
