/*
 * Writes a SystemsManagerAgent as a structured object whose only possible member is the boolean
 * uninstallAfterBuild. It uses the same wire name the matching deserializer reads, so the two
 * round-trip.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.SystemsManagerAgent
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeSystemsManagerAgentDocument(serializer: Serializer, input: SystemsManagerAgent) {
    val UNINSTALLAFTERBUILD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("uninstallAfterBuild"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(UNINSTALLAFTERBUILD_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null value writes no field at all rather than an explicit null, so an agent with
        // nothing set becomes an object with no members.
        input.uninstallAfterBuild?.let { field(UNINSTALLAFTERBUILD_DESCRIPTOR, it) }
    }
}
