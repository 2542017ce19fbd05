/*
 * Checks ListImages in both directions. A request with byName, two filters, paging and owner
 * serializes to one JSON body for a POST. A response deserializes into image versions. A 429
 * naming CallRateLimitExceededException is read as that exception.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.CallRateLimitExceededException
import aws.sdk.kotlin.services.imagebuilder.model.Filter
import aws.sdk.kotlin.services.imagebuilder.model.ImageType
import aws.sdk.kotlin.services.imagebuilder.model.ListImagesRequest
import aws.sdk.kotlin.services.imagebuilder.model.Ownership
import aws.smithy.kotlin.runtime.http.HttpMethod
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ListImagesTest {
    @Test
    fun `request is a POST with byName, filters, paging and owner in its JSON body`() {
        val request = ListImagesOperationSerializer().request(ListImagesRequest {
            byName = true
            filters = listOf(Filter { name = "name"; values = listOf("a", "b") }, Filter { name = "type"; values = listOf("AMI") })
            maxResults = 20
            nextToken = "n1"
            owner = Ownership.Amazon
        })
        assertEquals(HttpMethod.POST, request.method)
        assertEquals("/ListImages", request.url.path)
        // Boolean and integer members are written unquoted (true, 20), while Ownership.Amazon is
        // written as the string "Amazon". Because the match is on exact text, any change in key
        // order or spacing fails it.
        assertEquals(
            """{"byName":true,"filters":[{"name":"name","values":["a","b"]},{"name":"type","values":["AMI"]}],""" +
                """"maxResults":20,"nextToken":"n1","owner":"Amazon"}""",
            request.bodyText(),
        )
    }

    @Test
    fun `response lists image versions, and a rate-limit error is read`() {
        val deserializer = ListImagesOperationDeserializer()
        val ok = deserializer.read(response(200, """{"requestId":"r1","nextToken":"n2","imageVersionList":[
            {"arn":"arn:i/1.0.0","dateCreated":"d1","name":"a","owner":"me","platform":"Windows","type":"AMI","version":"1.0.0"},
            {"arn":"arn:i/2.0.0","name":"b","type":"DOCKER"}]}"""))
        assertEquals(listOf("r1", "n2"), listOf(ok.requestId, ok.nextToken))
        val (first, second) = ok.imageVersionList!!
        assertEquals(
            listOf("arn:i/1.0.0", "d1", "a", "me", "Windows", "1.0.0"),
            listOf(first.arn, first.dateCreated, first.name, first.owner, first.platform, first.version),
        )
        assertEquals(ImageType.Ami, first.type)
        assertEquals(listOf("arn:i/2.0.0", "b"), listOf(second.arn, second.name))
        // The second entry sets only arn, name and type, so a sparse object must still read, and
        // its type must still map to an enum value.
        assertEquals(ImageType.Docker, second.type)

        // Besides the message, assertModeledError checks that the recorded error code equals the
        // class's simple name, here "CallRateLimitExceededException".
        deserializer.assertModeledError<CallRateLimitExceededException>(429, "slow down")
    }
}
