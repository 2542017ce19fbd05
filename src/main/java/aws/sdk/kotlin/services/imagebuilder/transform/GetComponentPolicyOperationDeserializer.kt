package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.GetComponentPolicyResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class GetComponentPolicyOperationDeserializer : HttpDeserialize<GetComponentPolicyResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetComponentPolicyResponse {
        // Error statuses never reach body parsing; the throw helper returns Nothing.
        if (!response.status.isSuccess()) {
            throwGetComponentPolicyError(context, response)
        }

        val builder = GetComponentPolicyResponse.Builder()
        // A null body leaves policy and requestId unset in the built response.
        response.body.readAll()?.let { deserializeGetComponentPolicyOperationBody(builder, it) }
        return builder.build()
    }
}
