package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.DeleteInfrastructureConfigurationResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class DeleteInfrastructureConfigurationOperationDeserializer : HttpDeserialize<DeleteInfrastructureConfigurationResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteInfrastructureConfigurationResponse {
        // Non-2xx responses never reach the builder, because the error helper returns Nothing and
        // always throws.
        if (!response.status.isSuccess()) {
            throwDeleteInfrastructureConfigurationError(context, response)
        }
        val builder = DeleteInfrastructureConfigurationResponse.Builder()
        // A null body skips parsing, so the response is built with every field unset.
        response.body.readAll()?.let { payload ->
            deserializeDeleteInfrastructureConfigurationOperationBody(builder, payload)
        }
        return builder.build()
    }

}
