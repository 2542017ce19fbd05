/*
 * Reads one JSON object into a DistributionConfigurationSummary. Field descriptors pair each JSON
 * name with a serial kind, and the object descriptor registers them. A loop inside
 * deserializeStruct then sends each field it finds to the matching builder property until the
 * object ends. String fields, including both date fields, are stored as read without parsing;
 * regions becomes a string list and tags a string-to-string map.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.DistributionConfigurationSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDistributionConfigurationSummaryDocument(deserializer: Deserializer): DistributionConfigurationSummary  {
    val builder = DistributionConfigurationSummary .Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))

    val DATECREATED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dateCreated"))

    val DATEUPDATED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dateUpdated"))

    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))

    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))

    val REGIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("regions"))

    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))

    // Registering each descriptor here gives it the index that findNextFieldIndex reports, so the
    // when branches below depend on this block running before the loop.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(DATECREATED_DESCRIPTOR)
        field(DATEUPDATED_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(REGIONS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index means the object has no more fields; names with no descriptor fall to
            // skipValue, so extra keys in the input are passed over rather than failing the read.
            // A field repeated in the input overwrites the earlier value.
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                DATECREATED_DESCRIPTOR.index -> builder.dateCreated = deserializeString()
                DATEUPDATED_DESCRIPTOR.index -> builder.dateUpdated = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                REGIONS_DESCRIPTOR.index -> builder.regions = deserializer.deserializeList(REGIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<kotlin.String>()
                    while (hasNextElement()) {
                        // Null list elements are consumed and then dropped, not stored, so ["a",
                        // null, "b"] yields ["a", "b"].
                        val el0 = if (nextHasValue()) deserializeString() else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val col0 = mutableMapOf<kotlin.String, kotlin.String>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        // An entry whose value is null is consumed and left out of the map; a
                        // repeated key keeps the last value read.
                        val value0 = if (nextHasValue()) deserializeString() else { deserializeNull(); continue }
                        col0[key0] = value0
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Fields absent from the input leave their builder properties untouched.
    return builder.build()
}
