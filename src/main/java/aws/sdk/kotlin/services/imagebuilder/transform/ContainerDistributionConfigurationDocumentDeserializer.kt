/*
 * Reads a JSON object into a ContainerDistributionConfiguration: containerTags becomes a list of
 * strings with null elements left out, description a string, and targetRepository a nested object
 * parsed by the TargetContainerRepository reader. Unknown keys are skipped and absent ones leave
 * the Builder field null.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.ContainerDistributionConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeContainerDistributionConfigurationDocument(deserializer: Deserializer): ContainerDistributionConfiguration {
    val builder = ContainerDistributionConfiguration.Builder()
    val CONTAINERTAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("containerTags"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val TARGETREPOSITORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("targetRepository"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTAINERTAGS_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(TARGETREPOSITORY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // For ["latest", null, "v1"] the loop adds two tags; an empty array gives an empty
                // list rather than null.
                CONTAINERTAGS_DESCRIPTOR.index -> builder.containerTags = deserializer.deserializeList(CONTAINERTAGS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    // A null element is read and dropped.
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            deserializeString()
                        } else {
                            deserializeNull()
                            // deserializeNull consumes the null token first so the next
                            // hasNextElement call sees the following element.
                            continue
                        }
                        col0.add(el0)
                    }
                    col0
                }
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                // The nested reader shares this deserializer and reads the whole targetRepository
                // object before the outer loop resumes.
                TARGETREPOSITORY_DESCRIPTOR.index -> builder.targetRepository = deserializeTargetContainerRepositoryDocument(deserializer)
                // Ends once the object has no further keys.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
