/*
 * Reads a JSON object into an S3ExportConfiguration. Four string descriptors name the JSON keys
 * and the object descriptor registers them. A loop over the struct then routes each field it finds
 * to its builder property, and the builder is built once the object ends.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.DiskImageFormat
import aws.sdk.kotlin.services.imagebuilder.model.S3ExportConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeS3ExportConfigurationDocument(deserializer: Deserializer): S3ExportConfiguration {
    val builder = S3ExportConfiguration.Builder()
    val DISKIMAGEFORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("diskImageFormat"))
    val ROLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("roleName"))
    val S3BUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("s3Bucket"))
    val S3PREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("s3Prefix"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DISKIMAGEFORMAT_DESCRIPTOR)
        field(ROLENAME_DESCRIPTOR)
        field(S3BUCKET_DESCRIPTOR)
        field(S3PREFIX_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The format arrives as a plain string and is mapped through
                // DiskImageFormat.fromValue, so what an unrecognised value becomes depends on that
                // function.
                DISKIMAGEFORMAT_DESCRIPTOR.index -> builder.diskImageFormat = deserializeString().let { DiskImageFormat.fromValue(it) }
                ROLENAME_DESCRIPTOR.index -> builder.roleName = deserializeString()
                S3BUCKET_DESCRIPTOR.index -> builder.s3Bucket = deserializeString()
                S3PREFIX_DESCRIPTOR.index -> builder.s3Prefix = deserializeString()
                // null marks the end of the object, and keys not listed above fall to skipValue. A
                // key absent from the payload leaves its builder property unset.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
