/*
 * Checks only the request side of ListImagePackages: a POST to /ListImagePackages with a JSON
 * content type and the ARN and paging in the body.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.ListImagePackagesRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ListImagePackagesTest {
    @Test
    fun `request is a POST with ARN and paging in its JSON body`() {
        val request = ListImagePackagesOperationSerializer().request(ListImagePackagesRequest {
            imageBuildVersionArn = "arn:img/1"
            maxResults = 3
            nextToken = "n1"
        })
        assertEquals(HttpMethod.POST, request.method)
        assertEquals("/ListImagePackages", request.url.path)
        // Headers lowercases names on both set and get, so this lookup matches however
        // Content-Type was spelled.
        assertEquals("application/json", request.headers["content-type"])
        assertEquals("""{"imageBuildVersionArn":"arn:img/1","maxResults":3,"nextToken":"n1"}""", request.bodyText())
    }
}
