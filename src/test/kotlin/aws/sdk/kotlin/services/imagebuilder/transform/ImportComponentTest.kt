/*
 * Checks that ImportComponent sends a PUT to /ImportComponent with every member and the context's
 * client token in a JSON body, and that its output and a version error are read.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.ImportComponentRequest
import aws.sdk.kotlin.services.imagebuilder.model.InvalidVersionNumberException
import aws.sdk.kotlin.services.imagebuilder.model.Platform
import aws.smithy.kotlin.runtime.http.HttpMethod
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ImportComponentTest {
    @Test
    fun `request is a PUT with every member and the context token in its JSON body`() {
        val request = ImportComponentOperationSerializer().request(ImportComponentRequest {
            data = "yaml"
            description = "d"
            // format and type are plain strings passed through as written, while platform is an
            // enum that goes out as "Windows".
            format = "SHELL"
            name = "n"
            platform = Platform.Windows
            semanticVersion = "1.0.0"
            type = "BUILD"
            uri = "s3://u"
        }, contextWithToken("t-1"))
        assertEquals(HttpMethod.PUT, request.method)
        assertEquals("/ImportComponent", request.url.path)
        // clientToken leads the body as "t-1" because the request leaves it unset and the context
        // supplies it.
        assertEquals(
            """{"clientToken":"t-1","data":"yaml","description":"d","format":"SHELL","name":"n","platform":"Windows",""" +
                """"semanticVersion":"1.0.0","type":"BUILD","uri":"s3://u"}""",
            request.bodyText(),
        )
    }

    @Test
    fun `response and invalid-version error are read`() {
        val deserializer = ImportComponentOperationDeserializer()
        val ok = deserializer.read(response(200, """{"clientToken":"t-1","componentBuildVersionArn":"arn:c/1","requestId":"r1"}"""))
        assertEquals(listOf("t-1", "arn:c/1", "r1"), listOf(ok.clientToken, ok.componentBuildVersionArn, ok.requestId))

        // The error check uses status 400 for InvalidVersionNumberException.
        deserializer.assertModeledError<InvalidVersionNumberException>(400, "bad version")
    }
}
