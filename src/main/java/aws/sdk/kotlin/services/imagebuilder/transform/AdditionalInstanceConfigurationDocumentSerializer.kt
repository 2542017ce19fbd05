/*
 * Writes an AdditionalInstanceConfiguration as a JSON object using the same field names that the
 * matching deserializer reads, so output from this function can be read back by it.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.AdditionalInstanceConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeAdditionalInstanceConfigurationDocument(serializer: Serializer, input: AdditionalInstanceConfiguration) {
    val SYSTEMSMANAGERAGENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("systemsManagerAgent"))
    val USERDATAOVERRIDE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("userDataOverride"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SYSTEMSMANAGERAGENT_DESCRIPTOR)
        field(USERDATAOVERRIDE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Only non-null fields are written, so an absent value is left out rather than written as
        // null, and the nested struct is written by serializeSystemsManagerAgentDocument.
        input.systemsManagerAgent?.let { field(SYSTEMSMANAGERAGENT_DESCRIPTOR, it, ::serializeSystemsManagerAgentDocument) }
        input.userDataOverride?.let { field(USERDATAOVERRIDE_DESCRIPTOR, it) }
    }
}
