/*
 * Writes a FastLaunchConfiguration as a JSON object, using the same five key names as the matching
 * deserializer. Enabled is written without a null check. The other four fields are written only
 * when non-null, so absent values are left out instead of being written as null. The two nested
 * structs are passed to their own serializer functions by reference. Keys appear in the order of
 * the field calls below, which differs from the registration order in the descriptor.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.FastLaunchConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeFastLaunchConfigurationDocument(serializer: Serializer, input: FastLaunchConfiguration) {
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
    serializer.serializeStruct(descriptor) {
        // Unlike the four fields that follow, this value is passed straight through with no null
        // guard.
        field(enabledDescriptor, input.enabled)
        // The function reference writes the nested struct's own keys inside this field's value.
        input.snapshotConfiguration?.let { field(snapshotConfigurationDescriptor, it, ::serializeFastLaunchSnapshotConfigurationDocument)}
        input.maxParallelLaunches?.let { field(maxParallelLaunchesDescriptor, it) }
        input.launchTemplate?.let { field(launchTemplateDescriptor, it, ::serializeFastLaunchLaunchTemplateSpecificationDocument)}
        // For example, when accountId is null, the output object has no "accountId" key at all.
        input.accountId?.let { field(accountIdDescriptor, it) }
    }
}
