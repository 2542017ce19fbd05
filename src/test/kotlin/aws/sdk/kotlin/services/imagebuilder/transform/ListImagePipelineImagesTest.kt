/*
 * Checks only the response side of ListImagePipelineImages. A body with two image summaries
 * deserializes field by field, and each type string becomes an ImageType value. A 404 naming
 * ResourceNotFoundException is read as that exception.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.ImageType
import aws.sdk.kotlin.services.imagebuilder.model.ResourceNotFoundException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ListImagePipelineImagesTest {
    @Test
    fun `response lists image summaries, and not-found error is read`() {
        val deserializer = ListImagePipelineImagesOperationDeserializer()
        val ok = deserializer.read(response(200, """{"requestId":"r1","nextToken":"n2","imageSummaryList":[
            {"arn":"arn:i/1","dateCreated":"d1","name":"a","owner":"me","platform":"Linux","type":"AMI","version":"1.0.0/1"},
            {"arn":"arn:i/2","name":"b","type":"DOCKER"}]}"""))
        assertEquals(listOf("r1", "n2"), listOf(ok.requestId, ok.nextToken))
        val (first, second) = ok.imageSummaryList!!
        assertEquals(
            listOf("arn:i/1", "d1", "a", "me", "Linux", "1.0.0/1"),
            listOf(first.arn, first.dateCreated, first.name, first.owner, first.platform, first.version),
        )
        // "AMI" maps to ImageType.Ami and "DOCKER" to ImageType.Docker. A string the enum lacks
        // gives SdkUnknown instead, as SerdeRulesTest shows.
        assertEquals(ImageType.Ami, first.type)
        assertEquals(listOf("arn:i/2", "b"), listOf(second.arn, second.name))
        assertEquals(ImageType.Docker, second.type)

        deserializer.assertModeledError<ResourceNotFoundException>(404, "no pipeline")
    }
}
