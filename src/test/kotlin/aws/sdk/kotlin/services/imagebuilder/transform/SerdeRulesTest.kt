/*
 * Checks JSON rules shared across operations rather than one operation's fields. Nulls inside
 * lists and maps are dropped, and unknown keys at any depth are skipped. An unset clientToken gets
 * a fresh token, and an unset maxResults is not written. Enum strings the model lacks survive in
 * both directions.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.CreateImageRequest
import aws.sdk.kotlin.services.imagebuilder.model.ImageType
import aws.sdk.kotlin.services.imagebuilder.model.ListImagePackagesRequest
import aws.sdk.kotlin.services.imagebuilder.model.Platform
import aws.sdk.kotlin.services.imagebuilder.model.ImportComponentRequest
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SerdeRulesTest {
    @Test
    fun `null list elements and null map values are dropped`() {
        val image = GetImageOperationDeserializer().read(response(200, """{"image":{"distributionConfiguration":{
            "distributions":[null,{"region":"us-east-1","licenseConfigurationArns":["a",null,"b"]}],
            "tags":{"k1":null,"k2":"v2"}}}}""")).image!!
        val distributions = image.distributionConfiguration!!.distributions!!
        assertEquals(listOf("us-east-1"), distributions.map { it.region })
        // The leading null is dropped, so distributions[0] is the us-east-1 entry. Its ARNs ["a",
        // null, "b"] read as ["a", "b"].
        assertEquals(listOf("a", "b"), distributions[0].licenseConfigurationArns)
        assertEquals(mapOf("k2" to "v2"), image.distributionConfiguration!!.tags)
    }

    @Test
    fun `unknown keys are skipped, nested objects and arrays among them`() {
        // The unknown values include nested arrays, empty objects and nulls, placed before,
        // between and after known keys. A skip that misjudged nesting depth would lose name,
        // imageRecipe.name or requestId.
        val response = GetImageOperationDeserializer().read(response(200, """{"extra":{"a":[1,{"b":null}],"c":{}},
            "image":{"more":[[],{"x":true}],"name":"img","imageRecipe":{"unknown":{"y":[2]},"name":"recipe"}},
            "requestId":"r-1","last":[{"z":"q"}]}"""))
        assertEquals("img", response.image!!.name)
        assertEquals("recipe", response.image!!.imageRecipe!!.name)
        assertEquals("r-1", response.requestId)
    }

    @Test
    fun `clientToken is generated fresh when unset and kept when set`() {
        val serializer = CreateImageOperationSerializer()
        val first = serializer.request(CreateImageRequest { imageRecipeArn = "arn:r" }).bodyText()!!
        val second = serializer.request(CreateImageRequest { imageRecipeArn = "arn:r" }).bodyText()!!
        // 36 characters of hex digits and hyphens is the UUID string form, which is what the
        // stub's default token provider returns.
        val token = Regex(""""clientToken":"([0-9a-f-]{36})"""")
        assertTrue(token.containsMatchIn(first), first)
        // The two unset requests must get different tokens, so their bodies differ.
        assertNotEquals(first, second)
        assertEquals(
            """{"clientToken":"mine","imageRecipeArn":"arn:r"}""",
            serializer.request(CreateImageRequest { clientToken = "mine"; imageRecipeArn = "arn:r" }).bodyText(),
        )
    }

    @Test
    fun `maxResults 0 is left out`() {
        val body = ListImagePackagesOperationSerializer().request(ListImagePackagesRequest { imageBuildVersionArn = "arn:i" }).bodyText()
        assertEquals("""{"imageBuildVersionArn":"arn:i"}""", body)
    }

    @Test
    fun `a value-set string the model does not know is kept as it came`() {
        val image = GetImageOperationDeserializer().read(response(200, """{"image":{"type":"VM","imageRecipe":{"type":"AMI"}}}""")).image!!
        // "VM" is not an ImageType, so it is kept inside SdkUnknown, while the nested "AMI" still
        // maps to Ami.
        assertEquals(ImageType.SdkUnknown("VM"), image.type)
        assertEquals(ImageType.Ami, image.imageRecipe!!.type)
        val body = ImportComponentOperationSerializer().request(
            ImportComponentRequest { clientToken = "t"; platform = Platform.fromValue("Plan9") },
        ).bodyText()
        // fromValue keeps "Plan9", and the serializer writes it back unchanged.
        assertEquals("""{"clientToken":"t","platform":"Plan9"}""", body)
    }
}
