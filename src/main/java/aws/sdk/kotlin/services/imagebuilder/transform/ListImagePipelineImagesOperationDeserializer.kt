package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.ListImagePipelineImagesResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class ListImagePipelineImagesOperationDeserializer : HttpDeserialize<ListImagePipelineImagesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListImagePipelineImagesResponse {
        // Non-success statuses go to the error handler before the body is read.
        if (!response.status.isSuccess()) throwListImagePipelineImagesError(context, response)

        val builder = ListImagePipelineImagesResponse.Builder()
        // A null body skips parsing, so the response is built from builder defaults only.
        response.body.readAll()?. let { deserializeListImagePipelineImagesOperationBody(builder, it) }
        return builder.build()
    }
}
