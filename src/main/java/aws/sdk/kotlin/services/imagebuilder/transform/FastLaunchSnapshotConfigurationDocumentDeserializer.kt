/*
 * Reads a JSON object into a FastLaunchSnapshotConfiguration, whose only known key,
 * targetResourceCount, is read as an integer. Other keys are skipped, and if the key is absent the
 * count stays null.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.FastLaunchSnapshotConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeFastLaunchSnapshotConfigurationDocument(deserializer: Deserializer): FastLaunchSnapshotConfiguration {
    val builder = FastLaunchSnapshotConfiguration.Builder()
    val TARGETRESOURCECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("targetResourceCount"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TARGETRESOURCECOUNT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Read as Int to match the Integer descriptor; for {"targetResourceCount": 5} the
                // built count is 5.
                TARGETRESOURCECOUNT_DESCRIPTOR.index -> builder.targetResourceCount = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
