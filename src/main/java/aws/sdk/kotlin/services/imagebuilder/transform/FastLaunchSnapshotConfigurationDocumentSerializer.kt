/*
 * Writes a FastLaunchSnapshotConfiguration as a JSON object holding its one integer field.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.FastLaunchSnapshotConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeFastLaunchSnapshotConfigurationDocument(serializer: Serializer, input: FastLaunchSnapshotConfiguration) {
    val TARGETRESOURCECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("targetResourceCount"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TARGETRESOURCECOUNT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null count writes no key, giving an empty object; a count of 0 is non-null and is
        // still written.
        input.targetResourceCount?.let { field(TARGETRESOURCECOUNT_DESCRIPTOR, it) }
    }
}
