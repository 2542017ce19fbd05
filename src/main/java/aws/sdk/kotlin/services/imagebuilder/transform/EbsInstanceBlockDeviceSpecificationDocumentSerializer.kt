/*
 * Writes an EbsInstanceBlockDeviceSpecification as a JSON object, using the same eight wire names
 * and kinds as the matching deserializer. The descriptors are registered in OBJ_DESCRIPTOR.
 * serializeStruct opens the object, each non-null property is written as one field, and the object
 * is closed when the block returns.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.EbsInstanceBlockDeviceSpecification
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeEbsInstanceBlockDeviceSpecificationDocument(serializer: Serializer, input: EbsInstanceBlockDeviceSpecification) {
    // These descriptors duplicate the deserializer's. Changing a name or SerialKind here without
    // changing it there breaks round-tripping.
    val DELETEONTERMINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("deleteOnTermination"))
    val ENCRYPTED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("encrypted"))
    val IOPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("iops"))
    val KMSKEYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("kmsKeyId"))
    val SNAPSHOTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("snapshotId"))
    val THROUGHPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("throughput"))
    val VOLUMESIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("volumeSize"))
    val VOLUMETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("volumeType"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DELETEONTERMINATION_DESCRIPTOR)
        field(ENCRYPTED_DESCRIPTOR)
        field(IOPS_DESCRIPTOR)
        field(KMSKEYID_DESCRIPTOR)
        field(SNAPSHOTID_DESCRIPTOR)
        field(THROUGHPUT_DESCRIPTOR)
        field(VOLUMESIZE_DESCRIPTOR)
        field(VOLUMETYPE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property produces no key at all rather than a JSON null, so the reader leaves
        // that property unset. The write order (encrypted before deleteOnTermination, throughput
        // last) differs from the descriptor order. The reader still accepts this because it
        // dispatches on each key as it arrives.
        input.encrypted?.let { field(ENCRYPTED_DESCRIPTOR, it) }
        input.deleteOnTermination?.let { field(DELETEONTERMINATION_DESCRIPTOR, it) }
        input.iops?.let { field(IOPS_DESCRIPTOR, it) }
        input.kmsKeyId?.let { field(KMSKEYID_DESCRIPTOR, it) }
        input.snapshotId?.let { field(SNAPSHOTID_DESCRIPTOR, it) }
        input.volumeSize?.let { field(VOLUMESIZE_DESCRIPTOR, it) }
        // The enum is written as its value string, the form that EbsVolumeType.fromValue takes
        // back on read.
        input.volumeType?.let { field(VOLUMETYPE_DESCRIPTOR, it.value) }
        input.throughput?.let { field(THROUGHPUT_DESCRIPTOR, it) }
    }
}
