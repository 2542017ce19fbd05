/*
 * Writes an S3ExportConfiguration as a JSON object, mirroring the document deserializer. The same
 * four key names are described, and each non-null property is written as one field.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.S3ExportConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeS3ExportConfigurationDocument(serializer: Serializer, input: S3ExportConfiguration) {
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
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Only non-null properties are written, so an unset property produces no key rather than a
        // JSON null. Fields go out in this order, with roleName first rather than in descriptor
        // order.
        input.roleName?.let { field(ROLENAME_DESCRIPTOR, it) }
        // The enum is written as its value string, the form the deserializer passes to fromValue.
        input.diskImageFormat?.let { field(DISKIMAGEFORMAT_DESCRIPTOR, it.value) }
        input.s3Bucket?.let { field(S3BUCKET_DESCRIPTOR, it) }
        input.s3Prefix?.let { field(S3PREFIX_DESCRIPTOR, it) }
    }
}
