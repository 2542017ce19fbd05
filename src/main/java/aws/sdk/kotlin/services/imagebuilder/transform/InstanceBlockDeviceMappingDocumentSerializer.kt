/*
 * Writes an InstanceBlockDeviceMapping as a JSON object with deviceName and ebs keys, mirroring
 * the descriptors of the matching deserializer.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.InstanceBlockDeviceMapping
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeInstanceBlockDeviceMappingDocument(serializer: Serializer, input: InstanceBlockDeviceMapping) {
    val DEVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("deviceName"))
    val EBS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ebs"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEVICENAME_DESCRIPTOR)
        field(EBS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are not written at all, so the output holds only keys that have values,
        // in the order of these calls.
        input.deviceName?.let { field(DEVICENAME_DESCRIPTOR, it) }
        // The nested struct is written by passing the serializer function reference, which runs
        // inside this field's object.
        input.ebs?.let { field(EBS_DESCRIPTOR, it, ::serializeEbsInstanceBlockDeviceSpecificationDocument) }
    }
}
