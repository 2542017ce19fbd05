/*
 * Reads a JSON object with reason and status keys into a ComponentState, filling a builder and
 * building it after the object's last key.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.ComponentState
import aws.sdk.kotlin.services.imagebuilder.model.ComponentStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeComponentStateDocument(deserializer: Deserializer): ComponentState {
    val builder = ComponentState.Builder()
    val REASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("reason"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REASON_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                REASON_DESCRIPTOR.index -> builder.reason = deserializeString()
                // The status text goes through ComponentStatus.fromValue instead of being stored
                // raw, so the builder receives a ComponentStatus rather than a string.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { ComponentStatus.fromValue(it) }
                // A null index ends the object; keys other than reason and status are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
