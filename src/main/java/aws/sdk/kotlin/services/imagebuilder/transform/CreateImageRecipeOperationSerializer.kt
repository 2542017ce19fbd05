/*
 * Builds the HTTP request for CreateImageRecipe: a PUT to a fixed path, carrying a JSON body made
 * from the request object. serialize calls serializeCreateImageRecipeOperationBody, which declares
 * one descriptor per JSON key and then writes only the fields that are set. Nested structures and
 * list elements go through the matching document serializer functions. clientToken is filled from
 * the context's idempotency token provider when the caller left it null.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.CreateImageRecipeRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class CreateImageRecipeOperationSerializer : HttpSerialize<CreateImageRecipeRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateImageRecipeRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            path = "/CreateImageRecipe"
        }
        // The body function runs before the body is assigned, and its bytes become the whole
        // request content.
        val payload = serializeCreateImageRecipeOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already present on the headers in place.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Each null optional field is left out of the JSON entirely rather than written as null.
 * clientToken is the only key written on every call.
 */
private fun serializeCreateImageRecipeOperationBody(context: ExecutionContext, input: CreateImageRecipeRequest): ByteArray {
    val serializer = JsonSerializer()
    val ADDITIONALINSTANCECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("additionalInstanceConfiguration"))
    val BLOCKDEVICEMAPPINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("blockDeviceMappings"))
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val COMPONENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("components"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PARENTIMAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("parentImage"))
    val SEMANTICVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("semanticVersion"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val WORKINGDIRECTORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workingDirectory"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDITIONALINSTANCECONFIGURATION_DESCRIPTOR)
        field(BLOCKDEVICEMAPPINGS_DESCRIPTOR)
        field(CLIENTTOKEN_DESCRIPTOR)
        field(COMPONENTS_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PARENTIMAGE_DESCRIPTOR)
        field(SEMANTICVERSION_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(WORKINGDIRECTORY_DESCRIPTOR)
    }
    // The descriptor keys fix the JSON names; the order of writes below decides the key order in
    // the output.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The nested structure is written through serializeAdditionalInstanceConfigurationDocument
        // under the additionalInstanceConfiguration key.
        input.additionalInstanceConfiguration?.let { field(ADDITIONALINSTANCECONFIGURATION_DESCRIPTOR, it, ::serializeAdditionalInstanceConfigurationDocument) }
        input.blockDeviceMappings?.let {
            // Elements are written in list order, each through
            // serializeInstanceBlockDeviceMappingDocument. A non-null empty list still produces an
            // empty JSON array.
            listField(BLOCKDEVICEMAPPINGS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeInstanceBlockDeviceMappingDocument))
                }
            }
        }
        // An unset clientToken gets a fresh token from the context on each call.
        field(CLIENTTOKEN_DESCRIPTOR, input.clientToken ?: context.idempotencyTokenProvider.generateToken())
        input.components?.let {
            // As with blockDeviceMappings, each component goes through
            // serializeComponentConfigurationDocument, and an empty list yields an empty array.
            listField(COMPONENTS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeComponentConfigurationDocument))
                }
            }
        }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.parentImage?.let { field(PARENTIMAGE_DESCRIPTOR, it) }
        input.semanticVersion?.let { field(SEMANTICVERSION_DESCRIPTOR, it) }
        input.tags?.let {
            // Each map pair becomes one JSON object entry. For example, a tags map holding two
            // pairs produces an object with two keys, and an empty map produces an empty object.
            mapField(TAGS_DESCRIPTOR) {
                for ((k0, v0) in it) {
                    entry(k0, v0)
                }
            }
        }
        input.workingDirectory?.let { field(WORKINGDIRECTORY_DESCRIPTOR, it) }
    }
    // The serializer's accumulated output is returned as the request body bytes.
    return serializer.toByteArray()
}
