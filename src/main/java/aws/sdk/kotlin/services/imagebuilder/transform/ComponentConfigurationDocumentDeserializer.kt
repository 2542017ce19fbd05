/*
 * Reads a JSON object into a ComponentConfiguration, taking componentArn as a string and
 * parameters as an array whose non-null elements are each parsed as a nested ComponentParameter
 * object. Keys it does not know are skipped, and keys that are absent leave the matching Builder
 * field null.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.ComponentConfiguration
import aws.sdk.kotlin.services.imagebuilder.model.ComponentParameter
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeComponentConfigurationDocument(deserializer: Deserializer): ComponentConfiguration {
    val builder = ComponentConfiguration.Builder()
    val COMPONENTARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentArn"))
    val PARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("parameters"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTARN_DESCRIPTOR)
        field(PARAMETERS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                COMPONENTARN_DESCRIPTOR.index -> builder.componentArn = deserializeString()
                // An empty array yields an empty list, while a missing parameters key leaves the
                // field null, so callers can tell the two apart.
                PARAMETERS_DESCRIPTOR.index -> builder.parameters = deserializer.deserializeList(PARAMETERS_DESCRIPTOR) {
                    val col0 = mutableListOf<ComponentParameter>()
                    // A null element is read and dropped.
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            // Passes the same deserializer so the element object is read from the
                            // current position in the input.
                            deserializeComponentParameterDocument(deserializer)
                        } else {
                            deserializeNull()
                            // Skips the add, so an array of one object followed by null yields a
                            // one-element list.
                            continue
                        }
                        col0.add(el0)
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
