/*
 * Checks ListContainerRecipes in both directions. A request with owner, two filters and paging
 * serializes to a POST whose body writes each filter as a name with a values array. A canned
 * response deserializes into recipe summaries. A 400 naming ClientException is read as that
 * exception.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.ClientException
import aws.sdk.kotlin.services.imagebuilder.model.Filter
import aws.sdk.kotlin.services.imagebuilder.model.ListContainerRecipesRequest
import aws.sdk.kotlin.services.imagebuilder.model.Ownership
import aws.smithy.kotlin.runtime.http.HttpMethod
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ListContainerRecipesTest {
    @Test
    fun `request is a POST with owner, filters and paging in its JSON body`() {
        val request = ListContainerRecipesOperationSerializer().request(ListContainerRecipesRequest {
            owner = Ownership.Shared
            filters = listOf(Filter { name = "name"; values = listOf("a", "b") }, Filter { name = "platform"; values = listOf("Linux") })
            maxResults = 5
            nextToken = "n1"
        })
        assertEquals(HttpMethod.POST, request.method)
        assertEquals("/ListContainerRecipes", request.url.path)
        // Owner is assigned first in the builder but comes last in the body, so the body's key
        // order is not the order of assignment. The exact string also pins Ownership.Shared to
        // "Shared".
        assertEquals(
            """{"filters":[{"name":"name","values":["a","b"]},{"name":"platform","values":["Linux"]}],""" +
                """"maxResults":5,"nextToken":"n1","owner":"Shared"}""",
            request.bodyText(),
        )
    }

    @Test
    fun `response lists recipe summaries, and a client error is read`() {
        val deserializer = ListContainerRecipesOperationDeserializer()
        val ok = deserializer.read(response(200, """{"requestId":"r1","nextToken":"n2","containerRecipeSummaryList":[
            {"arn":"arn:cr/1","containerType":"DOCKER","dateCreated":"d1","name":"a","owner":"me","parentImage":"amazonlinux","platform":"Linux"},
            {"arn":"arn:cr/2","name":"b"}]}"""))
        assertEquals(listOf("r1", "n2"), listOf(ok.requestId, ok.nextToken))
        val (first, second) = ok.containerRecipeSummaryList!!
        assertEquals(
            listOf("arn:cr/1", "DOCKER", "d1", "a", "me", "amazonlinux", "Linux"),
            listOf(first.arn, first.containerType, first.dateCreated, first.name, first.owner, first.parentImage, first.platform),
        )
        // The second object holds only arn and name, so only those two values are checked. The
        // object must still read even though most of its fields are absent.
        assertEquals(listOf("arn:cr/2", "b"), listOf(second.arn, second.name))

        deserializer.assertModeledError<ClientException>(400, "bad call")
    }
}
