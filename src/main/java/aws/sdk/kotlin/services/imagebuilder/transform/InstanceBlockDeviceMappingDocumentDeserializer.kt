/*
 * Reads an InstanceBlockDeviceMapping from a JSON object that holds a device name string and an
 * ebs object. The ebs value is handed to its own document reader on the same deserializer, which
 * reads that nested object before the loop asks for the next key.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.InstanceBlockDeviceMapping
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeInstanceBlockDeviceMappingDocument(deserializer: Deserializer): InstanceBlockDeviceMapping {
    val builder = InstanceBlockDeviceMapping.Builder()
    val DEVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("deviceName"))
    val EBS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ebs"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEVICENAME_DESCRIPTOR)
        field(EBS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DEVICENAME_DESCRIPTOR.index -> builder.deviceName = deserializeString()
                EBS_DESCRIPTOR.index -> builder.ebs = deserializeEbsInstanceBlockDeviceSpecificationDocument(deserializer)
                // Null ends the object; other unknown keys are skipped, and keys that never appear
                // leave their properties unset.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
