/*
 * Turns the HTTP response of the delete-infrastructure-configuration operation into either a
 * response object or a thrown exception. deserialize checks the status first and, on any
 * non-success status, hands off to throwDeleteInfrastructureConfigurationError, which never
 * returns. On success the whole body is read and its JSON fields fill the response builder through
 * deserializeDeleteInfrastructureConfigurationOperationBody. On the error path the body is read
 * once, parsed as a restJson1 error, matched by code to a per-error deserializer, and the
 * resulting exception is thrown with service error metadata attached.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.imagebuilder.model.DeleteInfrastructureConfigurationResponse
import aws.sdk.kotlin.services.imagebuilder.model.ImagebuilderException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class DeleteInfrastructureConfigurationOperationDeserializer : HttpDeserialize<DeleteInfrastructureConfigurationResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteInfrastructureConfigurationResponse {
        if (!response.status.isSuccess()) {
            // The callee's return type is Nothing, so the builder code below runs only for success
            // statuses.
            throwDeleteInfrastructureConfigurationError(context, response)
        }
        val builder = DeleteInfrastructureConfigurationResponse.Builder()
        // A null body skips field parsing, and build then returns a response with both fields
        // unset.
        response.body.readAll()?.let { payload ->
            deserializeDeleteInfrastructureConfigurationOperationBody(builder, payload)
        }
        return builder.build()
    }

}

internal suspend fun throwDeleteInfrastructureConfigurationError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body is consumed just above, so the wrapped response holding the read payload is what
    // the per-code deserializers and the metadata step receive.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // An error body that cannot be parsed becomes a generic exception whose cause is the parse
        // failure, with metadata set but no error details.
        val e = ImagebuilderException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }

    // map the modeled error code to its exception deserializer
    val errorException = when (errorDetails.code) {
        "ServiceUnavailableException" -> aws.sdk.kotlin.services.imagebuilder.transform.ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedResponse)
        "ForbiddenException" -> aws.sdk.kotlin.services.imagebuilder.transform.ForbiddenExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceException" -> aws.sdk.kotlin.services.imagebuilder.transform.ServiceExceptionDeserializer().deserialize(context, wrappedResponse)
        "ClientException" -> aws.sdk.kotlin.services.imagebuilder.transform.ClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidRequestException" -> aws.sdk.kotlin.services.imagebuilder.transform.InvalidRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "CallRateLimitExceededException" -> aws.sdk.kotlin.services.imagebuilder.transform.CallRateLimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceDependencyException" -> aws.sdk.kotlin.services.imagebuilder.transform.ResourceDependencyExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> ImagebuilderException(errorDetails.message)
    }
    // Both modeled exceptions and the generic fallback for unknown codes get metadata before being
    // thrown.
    setAseErrorMetadata(errorException, wrappedResponse, errorDetails)
    throw errorException
}

internal fun deserializeDeleteInfrastructureConfigurationOperationBody(builder: DeleteInfrastructureConfigurationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are built on every call, and their index values are what findNextFieldIndex
    // returns for the matching JSON keys.
    val INFRASTRUCTURECONFIGURATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("infrastructureConfigurationArn"))
    val REQUESTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("requestId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INFRASTRUCTURECONFIGURATIONARN_DESCRIPTOR)
        field(REQUESTID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reading stops when findNextFieldIndex returns null at the end of the object, and keys
        // that are not listed are skipped rather than rejected; for example,
        // {"requestId":"r1","extra":1} sets requestId to "r1", skips extra, and leaves
        // infrastructureConfigurationArn unset.
        loop@while (true) {
            when(findNextFieldIndex()) {
                INFRASTRUCTURECONFIGURATIONARN_DESCRIPTOR.index -> builder.infrastructureConfigurationArn = deserializeString()
                REQUESTID_DESCRIPTOR.index -> builder.requestId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
