/*
 * Reads a JSON object into a DistributionConfiguration, matching each incoming field to a
 * descriptor and storing the decoded value on a builder. The field descriptors are created on
 * every call and grouped into an object descriptor, which deserializeStruct uses to report which
 * known field comes next. Nested distributions go to deserializeDistributionDocument, tags are
 * read as a string-to-string map, and unknown fields are skipped. The result is built only after
 * the field loop ends.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.Distribution
import aws.sdk.kotlin.services.imagebuilder.model.DistributionConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct

fun deserializeDistributionConfigurationDocument(deserializer: Deserializer): DistributionConfiguration {
    val builder = DistributionConfiguration.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("arn"))
    // dateCreated and dateUpdated are declared as strings and read with deserializeString, so no
    // timestamp parsing happens here.
    val DATECREATED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("dateCreated"))
    val DATEUPDATED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("dateUpdated"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("description"))
    val DISTRIBUTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("distributions"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("name"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("tags"))
    val TIMEOUTMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("timeoutMinutes"))
    // findNextFieldIndex reports fields by these descriptors' index values, so any JSON field not
    // listed here reaches the else branch and is skipped.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(DATECREATED_DESCRIPTOR)
        field(DATEUPDATED_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(DISTRIBUTIONS_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TIMEOUTMINUTES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields may arrive in any order. If a field appears twice, the later value overwrites the
        // earlier one on the builder.
        loop@ while(true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                DATECREATED_DESCRIPTOR.index -> builder.dateCreated = deserializeString()
                DATEUPDATED_DESCRIPTOR.index -> builder.dateUpdated = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                // A null element is consumed with deserializeNull and then dropped, so a list like
                // [a, null, b] yields two distributions. The whole list is replaced each time this
                // field is read.
                DISTRIBUTIONS_DESCRIPTOR.index -> builder.distributions = deserializer.deserializeList(DISTRIBUTIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<Distribution>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            deserializeDistributionDocument(deserializer)
                        } else  {
                            deserializeNull()
                            null
                        }
                        if (el0 != null) { col0.add(el0) }
                    }
                    col0 }
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val col1 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        // The key is read before its value. An entry whose value is null is left
                        // out, so {"k": null} gives an empty map rather than a key mapped to null.
                        val key0 = key()
                        val value0 = if (nextHasValue()) {
                            deserializeString()
                        } else {
                            deserializeNull()
                            null
                        }
                        if (value0 != null) { col1[key0] = value0 }
                    }
                    col1 }
                // timeoutMinutes is the only numeric field, and it is read as an Int.
                TIMEOUTMINUTES_DESCRIPTOR.index -> builder.timeoutMinutes = deserializeInt()
                // A null index marks the end of the object and is the only way out of this loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Any field absent from the input keeps whatever value the builder starts with.
    return builder.build()
}
