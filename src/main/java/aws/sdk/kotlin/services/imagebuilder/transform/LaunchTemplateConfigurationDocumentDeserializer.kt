/*
 * Reads a LaunchTemplateConfiguration from one JSON object on a shared deserializer: two string
 * keys and a boolean flag. Each key the deserializer reports is matched by descriptor index and
 * written to the builder, which is built once the object ends.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.LaunchTemplateConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeLaunchTemplateConfigurationDocument(deserializer: Deserializer): LaunchTemplateConfiguration {
    val builder = LaunchTemplateConfiguration.Builder()
    val ACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("accountId"))
    val LAUNCHTEMPLATEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("launchTemplateId"))
    // This descriptor is of Boolean kind, matching the deserializeBoolean call used for its value
    // below.
    val SETDEFAULTVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("setDefaultVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCOUNTID_DESCRIPTOR)
        field(LAUNCHTEMPLATEID_DESCRIPTOR)
        field(SETDEFAULTVERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ACCOUNTID_DESCRIPTOR.index -> builder.accountId = deserializeString()
                LAUNCHTEMPLATEID_DESCRIPTOR.index -> builder.launchTemplateId = deserializeString()
                SETDEFAULTVERSION_DESCRIPTOR.index -> builder.setDefaultVersion = deserializeBoolean()
                // Null closes the loop at the object's end; keys other than the three declared are
                // skipped, and absent ones leave their properties unset.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
