/*
 * Writes a ComponentConfiguration as a JSON object, emitting componentArn and parameters only when
 * they are non-null and handing each parameter element to the ComponentParameter serializer.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.ComponentConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeComponentConfigurationDocument(serializer: Serializer, input: ComponentConfiguration) {
    val COMPONENTARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentArn"))
    val PARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("parameters"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTARN_DESCRIPTOR)
        field(PARAMETERS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.componentArn?.let { field(COMPONENTARN_DESCRIPTOR, it) }
        // A null list omits the key entirely, while an empty list still writes an empty array.
        input.parameters?.let {
            listField(PARAMETERS_DESCRIPTOR) {
                for (el0 in it) {
                    // asSdkSerializable pairs the element with its serializer function so the list
                    // writer can emit it as a nested object.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeComponentParameterDocument))
                }
            }
        }
    }
}
