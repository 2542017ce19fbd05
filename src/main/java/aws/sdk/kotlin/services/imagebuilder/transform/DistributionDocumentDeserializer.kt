/*
 * Reads one JSON object into a Distribution, matching each field found in the object by descriptor
 * index and placing its value on the builder. Nested objects go to the per-type document
 * deserializers, which read from the same deserializer at its current position, so the loop
 * resumes right after each nested value. Of the three list fields, the first two are built element
 * by element through those nested readers and the third from plain strings. The region field is
 * read as a single string.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.Distribution
import aws.sdk.kotlin.services.imagebuilder.model.FastLaunchConfiguration
import aws.sdk.kotlin.services.imagebuilder.model.LaunchTemplateConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDistributionDocument(deserializer: Deserializer): Distribution  {
    val builder = Distribution .Builder()
    val AMIDISTRIBUTIONCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("amiDistributionConfiguration"))

    val CONTAINERDISTRIBUTIONCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("containerDistributionConfiguration"))

    val FASTLAUNCHCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("fastLaunchConfigurations"))

    val LAUNCHTEMPLATECONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("launchTemplateConfigurations"))

    val LICENSECONFIGURATIONARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("licenseConfigurationArns"))

    val REGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("region"))

    val S3EXPORTCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("s3ExportConfiguration"))

    // The order of these registrations fixes the indices compared in the when below, so the
    // descriptors must be registered before the loop starts.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AMIDISTRIBUTIONCONFIGURATION_DESCRIPTOR)
        field(CONTAINERDISTRIBUTIONCONFIGURATION_DESCRIPTOR)
        field(FASTLAUNCHCONFIGURATIONS_DESCRIPTOR)
        field(LAUNCHTEMPLATECONFIGURATIONS_DESCRIPTOR)
        field(LICENSECONFIGURATIONARNS_DESCRIPTOR)
        field(REGION_DESCRIPTOR)
        field(S3EXPORTCONFIGURATION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // The loop ends on a null index; fields with no descriptor are skipped by skipValue
            // instead of raising an error.
            when (findNextFieldIndex()) {
                // The nested reader is given the same deserializer and has to consume the whole
                // sub-object before the loop looks for the next field.
                AMIDISTRIBUTIONCONFIGURATION_DESCRIPTOR.index -> builder.amiDistributionConfiguration = deserializeAmiDistributionConfigurationDocument(deserializer)
                CONTAINERDISTRIBUTIONCONFIGURATION_DESCRIPTOR.index -> builder.containerDistributionConfiguration = deserializeContainerDistributionConfigurationDocument(deserializer)
                FASTLAUNCHCONFIGURATIONS_DESCRIPTOR.index -> builder.fastLaunchConfigurations = deserializer.deserializeList(FASTLAUNCHCONFIGURATIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<FastLaunchConfiguration>()
                    while (hasNextElement()) {
                        // A null entry is read past and skipped, so a list of three entries with
                        // one null yields two FastLaunchConfiguration objects.
                        val el0 = if (nextHasValue()) deserializeFastLaunchConfigurationDocument(deserializer) else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                LAUNCHTEMPLATECONFIGURATIONS_DESCRIPTOR.index -> builder.launchTemplateConfigurations = deserializer.deserializeList(LAUNCHTEMPLATECONFIGURATIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<LaunchTemplateConfiguration>()
                    while (hasNextElement()) {
                        // Same null handling as the list above: null entries are dropped, not kept
                        // as placeholders, so list positions can shift.
                        val el0 = if (nextHasValue()) deserializeLaunchTemplateConfigurationDocument(deserializer) else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                LICENSECONFIGURATIONARNS_DESCRIPTOR.index -> builder.licenseConfigurationArns = deserializer.deserializeList(LICENSECONFIGURATIONARNS_DESCRIPTOR) {
                    val col0 = mutableListOf<kotlin.String>()
                    while (hasNextElement()) {
                        // License configuration ARNs are kept as raw strings exactly as read, with
                        // null entries dropped.
                        val el0 = if (nextHasValue()) deserializeString() else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                REGION_DESCRIPTOR.index -> builder.region = deserializeString()
                S3EXPORTCONFIGURATION_DESCRIPTOR.index -> builder.s3ExportConfiguration = deserializeS3ExportConfigurationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Any field missing from the input leaves the matching builder property as it was before build
    // is called.
    return builder.build()
}
