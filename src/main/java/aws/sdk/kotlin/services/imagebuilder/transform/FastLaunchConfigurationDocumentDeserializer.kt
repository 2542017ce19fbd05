/*
 * Reads a FastLaunchConfiguration from a JSON object using the smithy runtime's struct
 * deserializer. The five field descriptors register the JSON keys in an object descriptor. A loop
 * then asks for the next matching field index and stores each decoded value in a builder. The two
 * nested structs are handed to their own deserializers. The loop stops when no fields remain, and
 * the builder is then built.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.FastLaunchConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeFastLaunchConfigurationDocument(deserializer: Deserializer): FastLaunchConfiguration {
    val builder = FastLaunchConfiguration.Builder()
    // The when branches below match on these descriptors' indices, so a key is decoded only if its
    // descriptor is also registered in the object descriptor.
    val accountIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("accountId"))
    val enabledDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enabled"))
    val launchTemplateDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("launchTemplate"))
    val maxParallelLaunchesDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxParallelLaunches"))
    val snapshotConfigurationDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("snapshotConfiguration"))
    val descriptor = SdkObjectDescriptor.build {
        field(accountIdDescriptor)
        field(enabledDescriptor)
        field(launchTemplateDescriptor)
        field(maxParallelLaunchesDescriptor)
        field(snapshotConfigurationDescriptor)
    }
    deserializer.deserializeStruct(descriptor) {
        // Keys may arrive in any order, and each pass handles exactly one of them.
        loop@while (true) {
            when (findNextFieldIndex()) {
                accountIdDescriptor.index -> builder.accountId = deserializeString()
                enabledDescriptor.index -> builder.enabled = deserializeBoolean()
                // The same deserializer is passed on, so the nested reader continues from the
                // current position inside this object.
                launchTemplateDescriptor.index -> builder.launchTemplate = deserializeFastLaunchLaunchTemplateSpecificationDocument(deserializer)
                maxParallelLaunchesDescriptor.index -> builder.maxParallelLaunches = deserializeInt()
                snapshotConfigurationDescriptor.index -> builder.snapshotConfiguration = deserializeFastLaunchSnapshotConfigurationDocument(deserializer)
                // A null index means the object has no more fields.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Fields missing from the input keep whatever the builder starts with.
    return builder.build()
}
