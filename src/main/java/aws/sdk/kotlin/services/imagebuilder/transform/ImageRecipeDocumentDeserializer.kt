/*
 * Reads one JSON object into an ImageRecipe. Each JSON key gets a field descriptor, and the
 * object's fields are then walked in the order the deserializer reports them, each value going to
 * a builder. Nested structures and the elements of the two lists are handed to their own document
 * deserializers, which read from the same deserializer. The lists and the tags map are rebuilt
 * entry by entry, leaving out nulls. The builder is built only after the whole object has been
 * consumed.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.ComponentConfiguration
import aws.sdk.kotlin.services.imagebuilder.model.ImageRecipe
import aws.sdk.kotlin.services.imagebuilder.model.ImageType
import aws.sdk.kotlin.services.imagebuilder.model.InstanceBlockDeviceMapping
import aws.sdk.kotlin.services.imagebuilder.model.Platform
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The deserializer must be positioned at the object. Keys that are absent from the JSON are simply
 * never assigned on the builder.
 */
fun deserializeImageRecipeDocument(deserializer: Deserializer): ImageRecipe {
    val builder = ImageRecipe.Builder()
    val ADDITIONALINSTANCECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("additionalInstanceConfiguration"))
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val BLOCKDEVICEMAPPINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("blockDeviceMappings"))
    val COMPONENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("components"))
    val DATECREATED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dateCreated"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("owner"))
    val PARENTIMAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("parentImage"))
    val PLATFORM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("platform"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("type"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("version"))
    val WORKINGDIRECTORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workingDirectory"))
    // Only descriptors registered here can be matched by findNextFieldIndex below, so a new JSON
    // key needs both a descriptor and a field entry.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDITIONALINSTANCECONFIGURATION_DESCRIPTOR)
        field(ARN_DESCRIPTOR)
        field(BLOCKDEVICEMAPPINGS_DESCRIPTOR)
        field(COMPONENTS_DESCRIPTOR)
        field(DATECREATED_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OWNER_DESCRIPTOR)
        field(PARENTIMAGE_DESCRIPTOR)
        field(PLATFORM_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
        field(WORKINGDIRECTORY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The label lets the null branch inside the when leave the while loop.
        loop@while (true) {
            // A key that matches none of the descriptor indices falls to the final branch, where
            // its value is skipped so the read stays aligned with the next key.
            when(findNextFieldIndex()) {
                // The nested struct is read through the outer deserializer, which is still
                // positioned at this field's value.
                ADDITIONALINSTANCECONFIGURATION_DESCRIPTOR.index -> builder.additionalInstanceConfiguration = deserializeAdditionalInstanceConfigurationDocument(deserializer)
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                BLOCKDEVICEMAPPINGS_DESCRIPTOR.index -> builder.blockDeviceMappings = deserializer.deserializeList(BLOCKDEVICEMAPPINGS_DESCRIPTOR) {
                        val col0 = mutableListOf<InstanceBlockDeviceMapping>()
                        // Null elements are consumed by deserializeNull but not added, so a JSON
                        // list of an item, a null and an item yields two elements.
                        while (hasNextElement()) {
                            if (nextHasValue()) {
                            val el0 = deserializeInstanceBlockDeviceMappingDocument(deserializer)
                            col0.add(el0)
                            } else deserializeNull()
                        }
                        col0
                    }
                // Same element loop as the block device mappings, with each element read as a
                // component configuration.
                COMPONENTS_DESCRIPTOR.index -> builder.components = deserializer.deserializeList(COMPONENTS_DESCRIPTOR) {
                        val col0 = mutableListOf<ComponentConfiguration>()
                        while (hasNextElement()) {
                            if (nextHasValue()) {
                            val el0 = deserializeComponentConfigurationDocument(deserializer)
                            col0.add(el0)
                            } else deserializeNull()
                        }
                        col0
                    }
                DATECREATED_DESCRIPTOR.index -> builder.dateCreated = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                OWNER_DESCRIPTOR.index -> builder.owner = deserializeString()
                PARENTIMAGE_DESCRIPTOR.index -> builder.parentImage = deserializeString()
                // The raw string is converted to the Platform type through fromValue before it is
                // stored.
                PLATFORM_DESCRIPTOR.index -> builder.platform = deserializeString().let { Platform.fromValue(it) }
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            // The key is read before the value check, so a null value still
                            // consumes its key. For example, tags of a mapped to 1 and b mapped to
                            // null produce a one-entry map.
                            val k0 = key()
                            if (nextHasValue()) {
                            val v0 = deserializeString()
                            map0[k0] = v0
                            } else deserializeNull()
                        }
                        map0
                    }
                // The image type string is converted through ImageType.fromValue, in the same way
                // as the platform.
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString().let { ImageType.fromValue(it) }
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                WORKINGDIRECTORY_DESCRIPTOR.index -> builder.workingDirectory = deserializeString()
                // A null index means the object has no more fields.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // The result holds whatever fields were assigned during the loop.
    return builder.build()
}
