/*
 * Reads a SystemsManagerAgent from a structured document such as JSON. A field descriptor ties its
 * one boolean member to the wire name uninstallAfterBuild, and the object descriptor registers it.
 * The loop inside deserializeStruct then fills a builder until no fields remain, and the builder
 * produces the result.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.SystemsManagerAgent
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSystemsManagerAgentDocument(deserializer: Deserializer): SystemsManagerAgent {
    val builder = SystemsManagerAgent.Builder()
    val UNINSTALLAFTERBUILD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("uninstallAfterBuild"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(UNINSTALLAFTERBUILD_DESCRIPTOR)
    }
    // Unknown keys are skipped rather than rejected. If uninstallAfterBuild is absent, the builder
    // field is never assigned.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                UNINSTALLAFTERBUILD_DESCRIPTOR.index -> builder.uninstallAfterBuild = deserializeBoolean()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
