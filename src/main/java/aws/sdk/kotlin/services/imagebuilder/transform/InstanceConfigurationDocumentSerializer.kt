/*
 * Writes an InstanceConfiguration as a JSON object: a blockDeviceMappings array whose elements
 * reuse the block device mapping serializer, followed by an image string.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.InstanceConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeInstanceConfigurationDocument(serializer: Serializer, input: InstanceConfiguration) {
    val BLOCKDEVICEMAPPINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("blockDeviceMappings"))
    val IMAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("image"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BLOCKDEVICEMAPPINGS_DESCRIPTOR)
        field(IMAGE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list omits the key entirely, while an empty list still writes the key with an
        // empty array.
        input.blockDeviceMappings?.let {
            listField(BLOCKDEVICEMAPPINGS_DESCRIPTOR) {
                for (el0 in it) {
                    // asSdkSerializable pairs each element with the struct serializer so the list
                    // writer can emit it as a nested object, in list order.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeInstanceBlockDeviceMappingDocument))
                }
            }
        }
        input.image?.let { field(IMAGE_DESCRIPTOR, it) }
    }
}
