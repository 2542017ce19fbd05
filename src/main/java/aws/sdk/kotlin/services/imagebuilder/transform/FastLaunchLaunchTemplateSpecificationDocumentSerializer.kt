/*
 * Writes a FastLaunchLaunchTemplateSpecification as a JSON object with up to three string keys,
 * using the same key names as the matching deserializer so its output can be read back by it.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.FastLaunchLaunchTemplateSpecification
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeFastLaunchLaunchTemplateSpecificationDocument(serializer: Serializer, input: FastLaunchLaunchTemplateSpecification) {
    val LAUNCHTEMPLATEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("launchTemplateId"))
    val LAUNCHTEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("launchTemplateName"))
    val LAUNCHTEMPLATEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("launchTemplateVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LAUNCHTEMPLATEID_DESCRIPTOR)
        field(LAUNCHTEMPLATENAME_DESCRIPTOR)
        field(LAUNCHTEMPLATEVERSION_DESCRIPTOR)
    }
    // Keys are written in the order of these calls: id, then name, then version.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are left out of the JSON rather than written as null; with only
        // launchTemplateId set, the object holds that one key.
        input.launchTemplateId?.let { field(LAUNCHTEMPLATEID_DESCRIPTOR, it) }
        input.launchTemplateName?.let { field(LAUNCHTEMPLATENAME_DESCRIPTOR, it) }
        input.launchTemplateVersion?.let { field(LAUNCHTEMPLATEVERSION_DESCRIPTOR, it) }
    }
}
