/*
 * Reads a JSON object into a FastLaunchLaunchTemplateSpecification with three optional strings for
 * the template's id, name and version. Each recognized key sets one Builder field, other keys are
 * skipped, and the Builder is built once the object ends.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.FastLaunchLaunchTemplateSpecification
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeFastLaunchLaunchTemplateSpecificationDocument(deserializer: Deserializer): FastLaunchLaunchTemplateSpecification {
    val builder = FastLaunchLaunchTemplateSpecification.Builder()
    val LAUNCHTEMPLATEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("launchTemplateId"))
    val LAUNCHTEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("launchTemplateName"))
    val LAUNCHTEMPLATEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("launchTemplateVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LAUNCHTEMPLATEID_DESCRIPTOR)
        field(LAUNCHTEMPLATENAME_DESCRIPTOR)
        field(LAUNCHTEMPLATEVERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Keys may come in any order, since each is matched by descriptor index rather than
            // position; a repeated key keeps its last value.
            when (findNextFieldIndex()) {
                LAUNCHTEMPLATEID_DESCRIPTOR.index -> builder.launchTemplateId = deserializeString()
                LAUNCHTEMPLATENAME_DESCRIPTOR.index -> builder.launchTemplateName = deserializeString()
                LAUNCHTEMPLATEVERSION_DESCRIPTOR.index -> builder.launchTemplateVersion = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // A JSON object with none of the three keys yields an instance whose fields are all null.
    return builder.build()
}
