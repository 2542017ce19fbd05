/*
 * Reads a JSON object into a ContainerRecipeSummary whose seven fields are all plain strings. The
 * loop asks for the next known key, assigns its string to the Builder, skips values of unknown
 * keys, and stops at the end of the object; the Builder is then built, with any key that never
 * appeared left null.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.ContainerRecipeSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeContainerRecipeSummaryDocument(deserializer: Deserializer): ContainerRecipeSummary {
    val builder = ContainerRecipeSummary.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CONTAINERTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("containerType"))
    val DATECREATED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dateCreated"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("owner"))
    val PARENTIMAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("parentImage"))
    val PLATFORM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("platform"))
    // findNextFieldIndex reports keys by the index of the descriptor registered here, which the
    // when branches below compare against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CONTAINERTYPE_DESCRIPTOR)
        field(DATECREATED_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OWNER_DESCRIPTOR)
        field(PARENTIMAGE_DESCRIPTOR)
        field(PLATFORM_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                CONTAINERTYPE_DESCRIPTOR.index -> builder.containerType = deserializeString()
                // dateCreated stays the raw string from the response; no date parsing happens
                // here.
                DATECREATED_DESCRIPTOR.index -> builder.dateCreated = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                OWNER_DESCRIPTOR.index -> builder.owner = deserializeString()
                PARENTIMAGE_DESCRIPTOR.index -> builder.parentImage = deserializeString()
                PLATFORM_DESCRIPTOR.index -> builder.platform = deserializeString()
                // If a key repeats, the later value replaces the earlier one.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
