package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.GetImageResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class GetImageOperationDeserializer : HttpDeserialize<GetImageResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetImageResponse {
        // Non-success statuses never reach body parsing; throwGetImageError always throws.
        if (!response.status.isSuccess()) throwGetImageError(context, response)
        val builder = GetImageResponse.Builder()
        // If readAll yields null, the response is built with no fields set.
        response.body.readAll()?.let { deserializeGetImageOperationBody(builder, it) }
        return builder.build()
    }
}
