/*
 * Reads an ImageVersion out of a JSON object whose keys match the seven descriptors built at the
 * start. deserializeStruct hands the loop one field index at a time, each index picks a builder
 * property, and once the object ends the builder produces the result. The descriptor set and
 * branches match those of the summary reader, but they feed a different model type.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.ImageType
import aws.sdk.kotlin.services.imagebuilder.model.ImageVersion
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeImageVersionDocument(deserializer: Deserializer): ImageVersion {
    // Starts empty; any key the JSON omits stays unset, and a key that appears twice ends with its
    // later value.
    val builder = ImageVersion.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val DATECREATED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dateCreated"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("owner"))
    val PLATFORM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("platform"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("type"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("version"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(DATECREATED_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OWNER_DESCRIPTOR)
        field(PLATFORM_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                DATECREATED_DESCRIPTOR.index -> builder.dateCreated = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                OWNER_DESCRIPTOR.index -> builder.owner = deserializeString()
                PLATFORM_DESCRIPTOR.index -> builder.platform = deserializeString()
                // Unlike the other strings, the type value passes through ImageType.fromValue, so
                // the builder receives an ImageType.
                TYPE_DESCRIPTOR.index -> builder.type = ImageType.fromValue(deserializeString())
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                // The loop runs until findNextFieldIndex returns null at the object's end;
                // unrecognised keys go to skipValue so parsing continues past them.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
