/*
 * Builds the HTTP PUT request for creating a container recipe. serialize sets the method and path,
 * delegates the body to serializeCreateContainerRecipeOperationBody, then marks it as JSON. The
 * body function declares one descriptor per request field and registers them all in an object
 * descriptor. It then writes each non-null input property into a single JSON object, handing
 * nested structures to other document serializers. The execution context is passed through so that
 * a client token can be generated when the caller supplied none.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.CreateContainerRecipeRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * Produces a request builder only; signing and sending happen elsewhere in the pipeline.
 */
class CreateContainerRecipeOperationSerializer : HttpSerialize<CreateContainerRecipeRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateContainerRecipeRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            path = "/CreateContainerRecipe"
        }
        val payload = serializeCreateContainerRecipeOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing adds the JSON content type only when no Content-Type header is already
        // present, so one set earlier is kept.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Returns the UTF-8 bytes of one JSON object in which every null input property is omitted, except
 * clientToken.
 */
internal fun serializeCreateContainerRecipeOperationBody(context: ExecutionContext, input: CreateContainerRecipeRequest): ByteArray {
        val serializer = JsonSerializer()
    
    // Each JsonSerialName is the exact wire key. Renaming one changes the JSON the service
    // receives.
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val COMPONENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("components"))
    val CONTAINERTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("containerType"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val DOCKERFILETEMPLATEDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dockerfileTemplateData"))
    val DOCKERFILETEMPLATEURI_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dockerfileTemplateUri"))
    val IMAGEOSVERSIONOVERRIDE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("imageOsVersionOverride"))
    val INSTANCECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("instanceConfiguration"))
    val KMSKEYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("kmsKeyId"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PARENTIMAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("parentImage"))
    val PLATFORMOVERRIDE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("platformOverride"))
    val SEMANTICVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("semanticVersion"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val TARGETREPOSITORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("targetRepository"))
    val WORKINGDIRECTORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workingDirectory"))

    // A field descriptor must be registered here before serializeStruct below can write it.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
         field(CLIENTTOKEN_DESCRIPTOR)
        field(COMPONENTS_DESCRIPTOR)
        field(CONTAINERTYPE_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(DOCKERFILETEMPLATEDATA_DESCRIPTOR)
        field(DOCKERFILETEMPLATEURI_DESCRIPTOR)
        field(IMAGEOSVERSIONOVERRIDE_DESCRIPTOR)
        field(INSTANCECONFIGURATION_DESCRIPTOR)
        field(KMSKEYID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PARENTIMAGE_DESCRIPTOR)
        field(PLATFORMOVERRIDE_DESCRIPTOR)
        field(SEMANTICVERSION_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TARGETREPOSITORY_DESCRIPTOR)
        field(WORKINGDIRECTORY_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
         // clientToken is always written, either the caller's value or a fresh token from the
         // context's idempotencyTokenProvider.
         val clientToken = input.clientToken
        if (clientToken != null) {
            field(CLIENTTOKEN_DESCRIPTOR, clientToken)
        } else {
            field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        }
        
        // A null list omits the key, and an empty list yields "components":[]. Each element is
        // written through serializeComponentConfigurationDocument.
        if (input.components != null) {
            listField(COMPONENTS_DESCRIPTOR) {
                for (componentsvalue in input.components) {
                    serializeSdkSerializable(asSdkSerializable(componentsvalue, ::serializeComponentConfigurationDocument))
                }
            }
        }
        
        // Enum-typed properties such as containerType and platformOverride are written as their
        // .value string, not as the Kotlin enum name.
        input.containerType?.also {
            field(CONTAINERTYPE_DESCRIPTOR, it.value)
        }
        
        input.description?.also {
            field(DESCRIPTION_DESCRIPTOR, it)
        }
        
        input.dockerfileTemplateData?.also {
            field(DOCKERFILETEMPLATEDATA_DESCRIPTOR, it)
        }
        
        input.dockerfileTemplateUri?.also {
            field(DOCKERFILETEMPLATEURI_DESCRIPTOR, it)
        }
        
        input.imageOsVersionOverride?.also {
            field(IMAGEOSVERSIONOVERRIDE_DESCRIPTOR, it)
        }
        
        // Nested structures are written as JSON objects by the referenced document serializer
        // function.
        input.instanceConfiguration?.also {
            field(INSTANCECONFIGURATION_DESCRIPTOR, it, ::serializeInstanceConfigurationDocument)
        }
        
        input.kmsKeyId?.also {
            field(KMSKEYID_DESCRIPTOR, it)
        }
        
        input.name?.also {
            field(NAME_DESCRIPTOR, it)
        }
        
        input.parentImage?.also {
            field(PARENTIMAGE_DESCRIPTOR, it)
        }
        
        input.platformOverride?.also {
            field(PLATFORMOVERRIDE_DESCRIPTOR, it.value)
        }
        
        input.semanticVersion?.also {
            field(SEMANTICVERSION_DESCRIPTOR, it)
        }
        
        // Each map entry becomes one key of a nested object. For example, tags {"team":"x"} yields
        // "tags":{"team":"x"}, and a null map omits the key.
        if (input.tags != null) {
            mapField(TAGS_DESCRIPTOR) {
                for ((key, value) in input.tags) {
                    entry(key, value)
                }
            }
        }
        
        input.targetRepository?.also {
            // targetRepository follows the same nested-object path through
            // serializeTargetContainerRepositoryDocument.
            field(TARGETREPOSITORY_DESCRIPTOR, it, ::serializeTargetContainerRepositoryDocument)
        }
        
        input.workingDirectory?.also {
            field(WORKINGDIRECTORY_DESCRIPTOR, it)
        }
        
    }
    
    // Called after serializeStruct has closed the object, so the returned bytes hold the complete
    // JSON document.
    return serializer.toByteArray()
}
