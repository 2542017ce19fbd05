/*
 * Reads one JSON object into an AdditionalInstanceConfiguration. Two field descriptors are
 * registered in an object descriptor, and deserializeStruct then visits fields in whatever order
 * they arrive, matching each by descriptor index. The nested systemsManagerAgent object is handed
 * to its own document deserializer, and unknown fields are skipped.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.AdditionalInstanceConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeAdditionalInstanceConfigurationDocument(deserializer: Deserializer): AdditionalInstanceConfiguration {
    val builder = AdditionalInstanceConfiguration.Builder()
    val SYSTEMSMANAGERAGENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("systemsManagerAgent"))
    val USERDATAOVERRIDE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("userDataOverride"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SYSTEMSMANAGERAGENT_DESCRIPTOR)
        field(USERDATAOVERRIDE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Passes the same deserializer so the nested read continues from the current
                // position in the input.
                SYSTEMSMANAGERAGENT_DESCRIPTOR.index -> builder.systemsManagerAgent = deserializeSystemsManagerAgentDocument(deserializer)
                USERDATAOVERRIDE_DESCRIPTOR.index -> builder.userDataOverride = deserializeString()
                // A null index means the object has ended, so the loop stops and the builder is
                // finished.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
