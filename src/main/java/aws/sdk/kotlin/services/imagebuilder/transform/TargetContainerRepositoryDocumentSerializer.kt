/*
 * Writes a TargetContainerRepository as an object with repositoryName and then service, using the
 * same wire names as the deserializer.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.TargetContainerRepository
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeTargetContainerRepositoryDocument(serializer: Serializer, input: TargetContainerRepository) {
    val REPOSITORYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("repositoryName"))
    val SERVICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("service"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REPOSITORYNAME_DESCRIPTOR)
        field(SERVICE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Fields come out in this call order, which is why CreateContainerRecipeTest expects
        // {"repositoryName":"repo","service":"ECR"}. A null member is left out rather than written
        // as null.
        input.repositoryName?.let { field(REPOSITORYNAME_DESCRIPTOR, it) }
        input.service?.let { field(SERVICE_DESCRIPTOR, it) }
    }
}
