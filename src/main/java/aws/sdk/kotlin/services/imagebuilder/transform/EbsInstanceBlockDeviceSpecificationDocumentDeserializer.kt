/*
 * Reads one JSON object into an EbsInstanceBlockDeviceSpecification and is the read-side
 * counterpart of serializeEbsInstanceBlockDeviceSpecificationDocument. Each wire name gets a field
 * descriptor typed by SerialKind, and all eight are gathered into OBJ_DESCRIPTOR.
 * deserializeStruct then walks the object's keys and dispatches each one by descriptor index to
 * the matching Builder property. build() turns the filled builder into the result.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.EbsInstanceBlockDeviceSpecification
import aws.sdk.kotlin.services.imagebuilder.model.EbsVolumeType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeEbsInstanceBlockDeviceSpecificationDocument(deserializer: Deserializer): EbsInstanceBlockDeviceSpecification {
    // A property whose key is absent from the JSON is never assigned, so it keeps whatever value
    // the Builder starts with.
    val builder = EbsInstanceBlockDeviceSpecification.Builder()
    // These JSON names must match the serializer's exactly, because a key the reader does not
    // recognize falls through to skipValue and its value is lost.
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

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex gives the index of the next recognized key, or null once the
            // object has no more keys. A key repeated in the input is read again, and the later
            // value overwrites the earlier one.
            when (findNextFieldIndex()) {
                DELETEONTERMINATION_DESCRIPTOR.index -> builder.deleteOnTermination = deserializeBoolean()

                ENCRYPTED_DESCRIPTOR.index -> builder.encrypted = deserializeBoolean()

                IOPS_DESCRIPTOR.index -> builder.iops = deserializeInt()

                KMSKEYID_DESCRIPTOR.index -> builder.kmsKeyId = deserializeString()

                SNAPSHOTID_DESCRIPTOR.index -> builder.snapshotId = deserializeString()

                THROUGHPUT_DESCRIPTOR.index -> builder.throughput = deserializeInt()

                VOLUMESIZE_DESCRIPTOR.index -> builder.volumeSize = deserializeInt()

                // The wire value is a plain string converted through EbsVolumeType.fromValue,
                // which reads the same form that the serializer writes from the enum's value.
                VOLUMETYPE_DESCRIPTOR.index -> builder.volumeType = EbsVolumeType.fromValue(deserializeString())

                // Null ends the loop at the close of the object. Any other index, such as an
                // unknown key, has its value consumed by skipValue so that the reader stays
                // positioned at the next key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
