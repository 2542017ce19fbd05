/*
 * Maps an HTTP error response with a JSON body onto a ResourceInUseException. The class reads the
 * body and delegates parsing to the function below, which stores message on the builder it is
 * given; the class builds the result afterwards.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.ResourceInUseException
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

internal class ResourceInUseExceptionDeserializer : HttpDeserialize<ResourceInUseException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ResourceInUseException {
        val builder = ResourceInUseException.Builder()
        // No parsing happens when readAll returns null, leaving message unset.
        response.body.readAll()?.let { deserializeResourceInUseExceptionError(builder, it) }
        return builder.build()
    }
}

/**
 * Takes the builder as a parameter and fills it in place; its single registered descriptor makes
 * message the only key that is kept.
 */
internal fun deserializeResourceInUseExceptionError(builder: ResourceInUseException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // Unknown keys are skipped until null signals the end of the object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
