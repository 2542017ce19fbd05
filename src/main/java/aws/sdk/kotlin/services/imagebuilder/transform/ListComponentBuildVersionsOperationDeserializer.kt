package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.ListComponentBuildVersionsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public class ListComponentBuildVersionsOperationDeserializer() :
        HttpDeserialize<ListComponentBuildVersionsResponse> {
    override suspend fun deserialize(
        context: ExecutionContext,
        response: HttpResponse
    ): ListComponentBuildVersionsResponse {
        // Non-2xx responses never reach the builder, because the error helper returns Nothing and
        // always throws.
        if (!response.status.isSuccess()) {
            throwListComponentBuildVersionsError(context, response)
        }

        val builder = ListComponentBuildVersionsResponse.Builder()

        // A missing body leaves every field unset but still returns an empty response.
        response.body.readAll()?.let { deserializeListComponentBuildVersionsOperationBody(builder, it) }
        return builder.build()
    }
}
