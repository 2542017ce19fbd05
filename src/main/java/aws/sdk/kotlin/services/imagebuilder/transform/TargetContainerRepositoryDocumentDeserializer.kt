/*
 * Reads a TargetContainerRepository by matching each incoming field against two string
 * descriptors, repositoryName and service, and storing each value on a builder that is built once
 * the loop ends. Input key order does not matter; GetImageTest sends service first.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.TargetContainerRepository
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeTargetContainerRepositoryDocument(deserializer: Deserializer): TargetContainerRepository {
    val builder = TargetContainerRepository.Builder()
    val REPOSITORYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("repositoryName"))
    val SERVICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("service"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REPOSITORYNAME_DESCRIPTOR)
        field(SERVICE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop stops only when findNextFieldIndex returns null. skipValue consumes an unknown
        // key's value so reading resumes at the next field, and a repeated key simply overwrites
        // the earlier value.
        loop@while (true) {
            when (findNextFieldIndex()) {
                REPOSITORYNAME_DESCRIPTOR.index -> builder.repositoryName = deserializeString()
                SERVICE_DESCRIPTOR.index -> builder.service = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
