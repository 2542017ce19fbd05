/*
 * Shows one PutContainerRecipePolicy round trip with no client: main turns a typed request into an
 * HTTP request and prints it, then feeds two hand-built HTTP responses to a single deserializer.
 * The same ExecutionContext is passed to the serializer and to both deserialize calls. The success
 * response echoes the recipe ARN in its JSON body. The error response carries its error type in a
 * header and its message in the body.
 */
package aws.sdk.kotlin.services.imagebuilder.example

import aws.sdk.kotlin.services.imagebuilder.model.PutContainerRecipePolicyRequest
import aws.sdk.kotlin.services.imagebuilder.model.ResourceNotFoundException
import aws.sdk.kotlin.services.imagebuilder.transform.PutContainerRecipePolicyOperationDeserializer
import aws.sdk.kotlin.services.imagebuilder.transform.PutContainerRecipePolicyOperationSerializer
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/**
 * Writes a PutContainerRecipePolicy request, then reads a success and an error response.
 */
suspend fun main() {
    val context = ExecutionContext()
    val recipeArn = "arn:aws:imagebuilder:us-west-2:123456789012:container-recipe/example/1.0.0"
    val request = PutContainerRecipePolicyRequest {
        containerRecipeArn = recipeArn
        policy = """{"Version":"2012-10-17","Statement":[]}"""
    }
    // The serializer returns an HTTP request, and only its method, URL path and body are printed
    // below.
    val http = PutContainerRecipePolicyOperationSerializer().serialize(context, request)
    println("${http.method} ${http.url.path}")
    // The body bytes are decoded as UTF-8 text for printing.
    println(http.body.readAll()!!.decodeToString())

    // One deserializer instance handles both the success and the error response.
    val deserializer = PutContainerRecipePolicyOperationDeserializer()
    val ok = HttpResponse(
        HttpStatusCode(200),
        Headers(),
        ByteArrayContent("""{"containerRecipeArn":"$recipeArn","requestId":"req-1"}""".encodeToByteArray()),
    )
    val response = deserializer.deserialize(context, ok)
    println("containerRecipeArn=${response.containerRecipeArn} requestId=${response.requestId}")

    val notFound = HttpResponse(
        HttpStatusCode(404),
        Headers().apply { setMissing("X-Amzn-Errortype", "ResourceNotFoundException") },
        ByteArrayContent("""{"message":"No container recipe $recipeArn"}""".encodeToByteArray()),
    )
    // Only ResourceNotFoundException is caught, so any other exception leaves main. If deserialize
    // returns normally, nothing is printed for this case.
    try {
        deserializer.deserialize(context, notFound)
    } catch (e: ResourceNotFoundException) {
        // The error code is read from the exception's error metadata attributes, not parsed out of
        // the message text.
        println("${e::class.simpleName}: ${e.message} (code ${e.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode]})")
    }
}
