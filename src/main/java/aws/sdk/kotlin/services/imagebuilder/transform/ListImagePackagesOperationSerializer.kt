package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.ListImagePackagesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON request body; an input with every field unset yields an empty object.
 */
internal fun serializeListImagePackagesOperationBody(context: ExecutionContext, input: ListImagePackagesRequest): ByteArray {
    val serializer = JsonSerializer()
    val IMAGEBUILDVERSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("imageBuildVersionArn"))
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    
    run {
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(IMAGEBUILDVERSIONARN_DESCRIPTOR)
            field(MAXRESULTS_DESCRIPTOR)
            field(NEXTTOKEN_DESCRIPTOR)
        }
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // Null fields are omitted rather than written as JSON null.
            input.imageBuildVersionArn?.let { field(IMAGEBUILDVERSIONARN_DESCRIPTOR, it) }
            // A maxResults of 0 is treated as unset and left out of the body, so an explicit zero
            // is never sent.
            if (input.maxResults != 0) field(MAXRESULTS_DESCRIPTOR, input.maxResults)
            input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        }
    }
    return serializer.toByteArray()
}
