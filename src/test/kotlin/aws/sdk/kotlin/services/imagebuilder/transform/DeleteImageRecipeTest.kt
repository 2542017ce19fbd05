/*
 * Checks that DeleteImageRecipe becomes a DELETE to /DeleteImageRecipe with the recipe ARN in the
 * imageRecipeArn query parameter.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.DeleteImageRecipeRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class DeleteImageRecipeTest {
    @Test
    fun `request is a DELETE with the ARN in the query`() {
        // Unlike the create and cancel tests, no context argument is passed here.
        val request = DeleteImageRecipeOperationSerializer().request(DeleteImageRecipeRequest { imageRecipeArn = "arn:ir" })
        assertEquals(HttpMethod.DELETE, request.method)
        assertEquals("/DeleteImageRecipe", request.url.path)
        assertEquals(listOf("arn:ir"), request.url.parameters["imageRecipeArn"])
    }
}
