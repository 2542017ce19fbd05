/*
 * Turns an HTTP error response with a JSON object body into a ServiceUnavailableException.
 * deserialize reads the body in full, the parsing function sets message on the builder passed to
 * it, and deserialize builds the exception once that returns.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.ServiceUnavailableException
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

internal class ServiceUnavailableExceptionDeserializer : HttpDeserialize<ServiceUnavailableException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ServiceUnavailableException {
        val builder = ServiceUnavailableException.Builder()
        // A null result from readAll bypasses parsing, and the built exception has no message.
        response.body.readAll()?.let { deserializeServiceUnavailableExceptionError(builder, it) }
        return builder.build()
    }
}

/**
 * Parses the bytes with its own JsonDeserializer; only the message descriptor is registered, so
 * every other key reaches skipValue.
 */
internal fun deserializeServiceUnavailableExceptionError(builder: ServiceUnavailableException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // Null marks the end of the object and is the loop's only exit.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
