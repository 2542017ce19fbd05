/*
 * Reads a JSON object into a ComponentSummary: seven keys hold strings and state holds a nested
 * object parsed by the ComponentState reader. Each recognized key assigns one Builder field,
 * unknown keys are skipped, and the loop ends when the object has no more keys, after which the
 * Builder is built.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.ComponentSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeComponentSummaryDocument(deserializer: Deserializer): ComponentSummary {
    val builder = ComponentSummary.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val DATECREATED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dateCreated"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("owner"))
    val PLATFORM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("platform"))
    // Declared as Struct because state is a nested object rather than a scalar.
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("state"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("version"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(DATECREATED_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OWNER_DESCRIPTOR)
        field(PLATFORM_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // dateCreated is kept as the raw string from the JSON and is not parsed into a
                // time value here.
                DATECREATED_DESCRIPTOR.index -> builder.dateCreated = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                OWNER_DESCRIPTOR.index -> builder.owner = deserializeString()
                PLATFORM_DESCRIPTOR.index -> builder.platform = deserializeString()
                // The nested reader is given the same deserializer and consumes the whole state
                // object before the loop looks for the next key.
                STATE_DESCRIPTOR.index -> builder.state = deserializeComponentStateDocument(deserializer)
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                // Fields never seen in the JSON stay null in the built summary.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
