/*
 * Checks CreateContainerRecipe in both directions. The request sets every member, including nested
 * lists, a map and structures two levels deep. The expected body is one exact string, so it pins
 * key order, enum wire values and the omission of unset members. The deserializer half reads the
 * output members and a 409 error.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.*
import aws.smithy.kotlin.runtime.http.HttpMethod
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class CreateContainerRecipeTest {
    @Test
    fun `request writes every member into a PUT body`() {
        // The second component carries only an ARN. Its expected JSON {"componentArn":"arn:c2"}
        // has no parameters key, showing that a null list is dropped rather than written as null
        // or an empty array.
        val request = CreateContainerRecipeOperationSerializer().request(CreateContainerRecipeRequest {
            components = listOf(
                ComponentConfiguration {
                    componentArn = "arn:c1"
                    parameters = listOf(
                        ComponentParameter { name = "p"; value = listOf("a", "b") },
                        ComponentParameter { name = "q"; value = listOf("c") },
                    )
                },
                ComponentConfiguration { componentArn = "arn:c2" },
            )
            // Enums go out as wire values, not Kotlin names: ContainerType.Docker becomes
            // "DOCKER", Platform.Linux becomes "Linux" and EbsVolumeType.Gp3 becomes "gp3".
            containerType = ContainerType.Docker
            description = "d"
            dockerfileTemplateData = "FROM x"
            dockerfileTemplateUri = "s3://f"
            imageOsVersionOverride = "os"
            instanceConfiguration = InstanceConfiguration {
                blockDeviceMappings = listOf(
                    InstanceBlockDeviceMapping {
                        deviceName = "/dev/a"
                        ebs = EbsInstanceBlockDeviceSpecification {
                            // deleteOnTermination = false must still appear in the body: a false
                            // boolean counts as set, and only null is omitted.
                            deleteOnTermination = false; encrypted = true; iops = 100; kmsKeyId = "k"
                            snapshotId = "s"; throughput = 125; volumeSize = 8; volumeType = EbsVolumeType.Gp3
                        }
                    },
                    InstanceBlockDeviceMapping { deviceName = "/dev/b" },
                )
                image = "ami-1"
            }
            kmsKeyId = "kms"
            name = "n"
            parentImage = "amazonlinux:2"
            platformOverride = Platform.Linux
            semanticVersion = "1.0.0"
            tags = mapOf("k1" to "v1", "k2" to "v2")
            targetRepository = TargetContainerRepository { repositoryName = "repo"; service = "ECR" }
            workingDirectory = "/w"
        }, contextWithToken("t-1"))
        assertEquals(HttpMethod.PUT, request.method)
        assertEquals("/CreateContainerRecipe", request.url.path)
        // Inside ebs the expected order is encrypted, deleteOnTermination, iops, kmsKeyId,
        // snapshotId, volumeSize, volumeType, throughput, which differs from the order the builder
        // assigns them. The serializer's own field order therefore decides the output. clientToken
        // "t-1" leads the body because the request leaves it unset.
        assertEquals(
            """{"clientToken":"t-1","components":[{"componentArn":"arn:c1","parameters":[{"name":"p","value":["a","b"]},""" +
                """{"name":"q","value":["c"]}]},{"componentArn":"arn:c2"}],"containerType":"DOCKER","description":"d",""" +
                """"dockerfileTemplateData":"FROM x","dockerfileTemplateUri":"s3://f","imageOsVersionOverride":"os",""" +
                """"instanceConfiguration":{"blockDeviceMappings":[{"deviceName":"/dev/a","ebs":{"encrypted":true,""" +
                """"deleteOnTermination":false,"iops":100,"kmsKeyId":"k","snapshotId":"s","volumeSize":8,"volumeType":"gp3",""" +
                """"throughput":125}},{"deviceName":"/dev/b"}],"image":"ami-1"},"kmsKeyId":"kms","name":"n",""" +
                """"parentImage":"amazonlinux:2","platformOverride":"Linux","semanticVersion":"1.0.0",""" +
                """"tags":{"k1":"v1","k2":"v2"},"targetRepository":{"repositoryName":"repo","service":"ECR"},"workingDirectory":"/w"}""",
            request.bodyText(),
        )
    }

    @Test
    fun `response and already-exists error are read`() {
        val deserializer = CreateContainerRecipeOperationDeserializer()
        val ok = deserializer.read(response(200, """{"clientToken":"t-1","containerRecipeArn":"arn:r","requestId":"r1"}"""))
        assertEquals("t-1", ok.clientToken)
        assertEquals("arn:r", ok.containerRecipeArn)
        assertEquals("r1", ok.requestId)

        // The error check uses status 409 for ResourceAlreadyExistsException.
        deserializer.assertModeledError<ResourceAlreadyExistsException>(409, "exists")
    }
}
