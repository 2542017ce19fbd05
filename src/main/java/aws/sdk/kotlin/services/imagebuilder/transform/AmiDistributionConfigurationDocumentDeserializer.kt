/*
 * Reads a JSON object into an AmiDistributionConfiguration by matching each key to a field
 * descriptor and assigning the parsed value to a Builder. Unknown keys are skipped, absent keys
 * leave the Builder field null, and the targetAccountIds array is read element by element into a
 * list of strings.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.AmiDistributionConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAmiDistributionConfigurationDocument(deserializer: Deserializer): AmiDistributionConfiguration {
    val builder = AmiDistributionConfiguration.Builder()
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val KMSKEYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("kmsKeyId"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val TARGETACCOUNTIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("targetAccountIds"))
    // Registering each field here lets findNextFieldIndex report a JSON key as that descriptor's
    // index, which the when branches compare against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(KMSKEYID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(TARGETACCOUNTIDS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // If a key appears twice, the later value overwrites the earlier one in the builder.
            when (findNextFieldIndex()) {
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                KMSKEYID_DESCRIPTOR.index -> builder.kmsKeyId = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                TARGETACCOUNTIDS_DESCRIPTOR.index -> builder.targetAccountIds = deserializer.deserializeList(TARGETACCOUNTIDS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    // A null element is read and dropped.
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            deserializeString()
                        } else {
                            // The null must be consumed before continue so the next hasNextElement
                            // check moves past it; for ["a", null, "b"] the list ends as ["a",
                            // "b"].
                            deserializeNull()
                            continue
                        }
                        col0.add(el0)
                    }
                    col0
                }
                // Null marks the end of the object and ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
