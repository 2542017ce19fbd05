/*
 * Reads one large GetImage response and checks that nested structures deserialize all the way
 * down: the image, its recipe with components and block devices, and a distribution configuration
 * holding one AMI and one container distribution. A second test checks that a 403 maps to
 * ForbiddenException.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.*
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class GetImageTest {
    @Test
    fun `response holds the image with its recipe and distribution configuration`() {
        // The body spans several lines, but the breaks fall between JSON tokens, so the parser
        // treats them as whitespace. Several entries are partial, so the reader has to accept
        // absent members. Examples are the second component without parameters, /dev/b without
        // ebs, the second fast-launch entry with only enabled and accountId, and lt-2 with only
        // its id.
        val body = """{"requestId":"r1","image":{"arn":"arn:img","name":"img","version":"1.0.0/1","platform":"Linux",
            "type":"AMI","dateCreated":"d0","imageRecipe":{"arn":"arn:rec","name":"rec","platform":"Linux",
            "parentImage":"ami-1","components":[{"componentArn":"c1","parameters":[{"name":"p","value":["a","b"]}]},
            {"componentArn":"c2"}],"blockDeviceMappings":[{"deviceName":"/dev/a","ebs":{"volumeSize":8,"volumeType":"gp3"}},
            {"deviceName":"/dev/b"}],"tags":{"k":"v","k2":"v2"}},
            "distributionConfiguration":{"arn":"arn:dc","name":"dc","timeoutMinutes":60,"distributions":[
            {"region":"us-east-1","amiDistributionConfiguration":{"name":"ami","kmsKeyId":"kms","targetAccountIds":["1","2"]},
            "fastLaunchConfigurations":[{"enabled":true,"accountId":"1","maxParallelLaunches":6,
            "launchTemplate":{"launchTemplateId":"lt-1","launchTemplateVersion":"2"},"snapshotConfiguration":{"targetResourceCount":5}},
            {"enabled":false,"accountId":"2"}],
            "launchTemplateConfigurations":[{"launchTemplateId":"lt-1","accountId":"1","setDefaultVersion":true},{"launchTemplateId":"lt-2"}],
            "licenseConfigurationArns":["l1","l2"],
            "s3ExportConfiguration":{"roleName":"role","diskImageFormat":"VHD","s3Bucket":"b","s3Prefix":"p/"}},
            {"region":"us-west-2","containerDistributionConfiguration":{"description":"cd","containerTags":["latest","v1"],
            "targetRepository":{"service":"ECR","repositoryName":"repo"}}}]}}}"""
        val out = GetImageOperationDeserializer().read(response(200, body))
        assertEquals("r1", out.requestId)
        val image = out.image!!
        // image.platform and dateCreated are compared as plain text here, while the recipe's
        // platform is compared with Platform.Linux, and "AMI" must map to ImageType.Ami.
        assertEquals(listOf("arn:img", "img", "1.0.0/1", "Linux", "d0"), listOf(image.arn, image.name, image.version, image.platform, image.dateCreated))
        assertEquals(ImageType.Ami, image.type)

        val recipe = image.imageRecipe!!
        assertEquals(listOf("arn:rec", "rec", "ami-1"), listOf(recipe.arn, recipe.name, recipe.parentImage))
        assertEquals(Platform.Linux, recipe.platform)
        assertEquals(listOf("c1", "c2"), recipe.components!!.map { it.componentArn })
        assertEquals("p", recipe.components!![0].parameters!!.single().name)
        assertEquals(listOf("a", "b"), recipe.components!![0].parameters!!.single().value)
        assertEquals(listOf("/dev/a", "/dev/b"), recipe.blockDeviceMappings!!.map { it.deviceName })
        assertEquals(8, recipe.blockDeviceMappings!![0].ebs!!.volumeSize)
        // volumeType is an enum, so its wire text "gp3" is checked through value.
        assertEquals("gp3", recipe.blockDeviceMappings!![0].ebs!!.volumeType!!.value)
        assertEquals(mapOf("k" to "v", "k2" to "v2"), recipe.tags)

        val config = image.distributionConfiguration!!
        assertEquals(listOf("arn:dc", "dc"), listOf(config.arn, config.name))
        assertEquals(60, config.timeoutMinutes)
        // Destructuring takes the first two distributions, so the list must keep the JSON array's
        // order: us-east-1, then us-west-2.
        val (east, west) = config.distributions!!
        assertEquals("us-east-1", east.region)
        with(east.amiDistributionConfiguration!!) {
            assertEquals(listOf("ami", "kms"), listOf(name, kmsKeyId))
            assertEquals(listOf("1", "2"), targetAccountIds)
        }
        // fast2 has only enabled = false and accountId in the input, and only those two are
        // asserted.
        val (fast1, fast2) = east.fastLaunchConfigurations!!
        assertEquals(true, fast1.enabled)
        assertEquals("1", fast1.accountId)
        assertEquals(6, fast1.maxParallelLaunches)
        assertEquals("lt-1", fast1.launchTemplate!!.launchTemplateId)
        assertEquals("2", fast1.launchTemplate!!.launchTemplateVersion)
        assertEquals(5, fast1.snapshotConfiguration!!.targetResourceCount)
        assertEquals(false, fast2.enabled)
        assertEquals("2", fast2.accountId)
        val (lt1, lt2) = east.launchTemplateConfigurations!!
        assertEquals(listOf("lt-1", "1"), listOf(lt1.launchTemplateId, lt1.accountId))
        // setDefaultVersion is read as a boolean true, while lt2 carries only its template id.
        assertEquals(true, lt1.setDefaultVersion)
        assertEquals("lt-2", lt2.launchTemplateId)
        assertEquals(listOf("l1", "l2"), east.licenseConfigurationArns)
        // The S3 export settings are compared as a whole value, so this relies on the model's
        // equality, and "VHD" must map to DiskImageFormat.Vhd.
        assertEquals(
            S3ExportConfiguration { roleName = "role"; diskImageFormat = DiskImageFormat.Vhd; s3Bucket = "b"; s3Prefix = "p/" },
            east.s3ExportConfiguration,
        )
        assertEquals("us-west-2", west.region)
        with(west.containerDistributionConfiguration!!) {
            assertEquals("cd", description)
            assertEquals(listOf("latest", "v1"), containerTags)
            // In the input, targetRepository gives service before repositoryName, and each still
            // lands in the right member.
            assertEquals(listOf("ECR", "repo"), listOf(targetRepository!!.service, targetRepository!!.repositoryName))
        }
    }

    @Test
    fun `forbidden error is read`() {
        GetImageOperationDeserializer().assertModeledError<ForbiddenException>(403, "denied")
    }
}
