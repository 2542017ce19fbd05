/*
 * Checks CreateImageRecipe in both directions. Its request reaches SystemsManagerAgent and block
 * device mappings, so the expected body also shows how those nested structures are written.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.*
import aws.smithy.kotlin.runtime.http.HttpMethod
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class CreateImageRecipeTest {
    @Test
    fun `request writes every member into a PUT body`() {
        val request = CreateImageRecipeOperationSerializer().request(CreateImageRecipeRequest {
            additionalInstanceConfiguration = AdditionalInstanceConfiguration {
                // uninstallAfterBuild = true must come out as
                // {"systemsManagerAgent":{"uninstallAfterBuild":true}}, nested inside
                // additionalInstanceConfiguration.
                systemsManagerAgent = SystemsManagerAgent { uninstallAfterBuild = true }
                userDataOverride = "ud"
            }
            blockDeviceMappings = listOf(
                InstanceBlockDeviceMapping {
                    deviceName = "/dev/a"
                    // EbsVolumeType.Io2 goes out as "io2", and the ebs object holds only the two
                    // members that are set, volumeSize then volumeType.
                    ebs = EbsInstanceBlockDeviceSpecification { volumeSize = 20; volumeType = EbsVolumeType.Io2 }
                },
                InstanceBlockDeviceMapping { deviceName = "/dev/b" },
            )
            components = listOf(
                ComponentConfiguration {
                    componentArn = "arn:c1"
                    parameters = listOf(ComponentParameter { name = "p"; value = listOf("a", "b") })
                },
                ComponentConfiguration { componentArn = "arn:c2" },
            )
            description = "d"
            name = "n"
            parentImage = "ami-1"
            semanticVersion = "1.0.0"
            tags = mapOf("k1" to "v1", "k2" to "v2")
            workingDirectory = "/w"
        }, contextWithToken("t-1"))
        assertEquals(HttpMethod.PUT, request.method)
        assertEquals("/CreateImageRecipe", request.url.path)
        // The top-level keys in this expected body are alphabetical. So clientToken, filled from
        // the context as "t-1", sits third, after additionalInstanceConfiguration and
        // blockDeviceMappings, rather than first. The second mapping, {"deviceName":"/dev/b"}, has
        // no ebs key.
        assertEquals(
            """{"additionalInstanceConfiguration":{"systemsManagerAgent":{"uninstallAfterBuild":true},"userDataOverride":"ud"},""" +
                """"blockDeviceMappings":[{"deviceName":"/dev/a","ebs":{"volumeSize":20,"volumeType":"io2"}},{"deviceName":"/dev/b"}],""" +
                """"clientToken":"t-1","components":[{"componentArn":"arn:c1","parameters":[{"name":"p","value":["a","b"]}]},""" +
                """{"componentArn":"arn:c2"}],"description":"d","name":"n","parentImage":"ami-1","semanticVersion":"1.0.0",""" +
                """"tags":{"k1":"v1","k2":"v2"},"workingDirectory":"/w"}""",
            request.bodyText(),
        )
    }

    @Test
    fun `response and version-number error are read`() {
        val deserializer = CreateImageRecipeOperationDeserializer()
        val ok = deserializer.read(response(200, """{"clientToken":"t-1","imageRecipeArn":"arn:ir","requestId":"r1"}"""))
        assertEquals("t-1", ok.clientToken)
        assertEquals("arn:ir", ok.imageRecipeArn)
        assertEquals("r1", ok.requestId)

        // The error check uses status 400 for InvalidVersionNumberException.
        deserializer.assertModeledError<InvalidVersionNumberException>(400, "bad version")
    }
}
