package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.PutContainerRecipePolicyResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class PutContainerRecipePolicyOperationDeserializer : HttpDeserialize<PutContainerRecipePolicyResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): PutContainerRecipePolicyResponse {
        // The error path returns Nothing, so a non-2xx status never reaches the builder below.
        if (!response.status.isSuccess()) throwPutContainerRecipePolicyError(context, response)

        val builder = PutContainerRecipePolicyResponse.Builder()
        // The body is read once, fully, into memory.
        val payload = response.body.readAll()
        // With no body, the response is still built, with both fields left unset.
        if (payload != null) {
            deserializePutContainerRecipePolicyOperationBody(builder, payload)
        }
        return builder.build()
    }
}
