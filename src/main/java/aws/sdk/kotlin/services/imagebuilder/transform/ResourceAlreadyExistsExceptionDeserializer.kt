/*
 * Converts an HTTP error response carrying a JSON object into a ResourceAlreadyExistsException.
 * The deserializer class reads the body, the top-level function parses it and sets message on the
 * shared builder, and the class builds the exception afterwards.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.ResourceAlreadyExistsException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ResourceAlreadyExistsExceptionDeserializer : HttpDeserialize<ResourceAlreadyExistsException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ResourceAlreadyExistsException {
        val builder = ResourceAlreadyExistsException.Builder()
        // With a null body the parsing function is never called and build sees an empty builder.
        response.body.readAll()?.let { deserializeResourceAlreadyExistsExceptionError(builder, it) }
        return builder.build()
    }
}

/**
 * Creates a fresh JsonDeserializer over the bytes on each call; only the message key is read, and
 * any other key is stepped over by skipValue.
 */
internal fun deserializeResourceAlreadyExistsExceptionError(builder: ResourceAlreadyExistsException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
