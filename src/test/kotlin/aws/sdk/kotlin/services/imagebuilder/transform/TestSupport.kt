/*
 * Wraps the runtime's suspend serialize and deserialize calls in blocking calls, builds canned
 * HTTP responses, and reads request bodies back as text. Errors are tested by expecting the
 * deserializer to throw. readError asserts the throw. assertModeledError builds an error response
 * naming the exception class and then checks the message and the recorded error code.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.client.IdempotencyTokenProvider
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.assertThrows

/** A context whose idempotency tokens are always [token]. */
fun contextWithToken(token: String): ExecutionContext =
    ExecutionContext().apply { idempotencyTokenProvider = IdempotencyTokenProvider { token } }

/**
 * Each call gets a new context by default, so the idempotency token comes from the default
 * provider unless a context from contextWithToken is passed.
 */
fun <T> HttpSerialize<T>.request(input: T, context: ExecutionContext = ExecutionContext()): HttpRequestBuilder =
    runBlocking { serialize(context, input) }

/**
 * Null means the body is HttpBody.Empty. Otherwise the bytes are decoded as UTF-8.
 */
fun HttpRequestBuilder.bodyText(): String? = runBlocking { body.readAll()?.decodeToString() }

/**
 * setMissing keeps the first value given for a repeated name. A null body gives HttpBody.Empty
 * rather than an empty byte array.
 */
fun response(status: Int, body: String?, vararg headers: Pair<String, String>): HttpResponse = HttpResponse(
    HttpStatusCode(status),
    Headers().apply { headers.forEach { (name, value) -> setMissing(name, value) } },
    body?.let { ByteArrayContent(it.encodeToByteArray()) } ?: HttpBody.Empty,
)

fun <T> HttpDeserialize<T>.read(response: HttpResponse): T = runBlocking { deserialize(ExecutionContext(), response) }

inline fun <reified E : Throwable> HttpDeserialize<*>.readError(response: HttpResponse): E =
    assertThrows<E> { read(response) }

/** Reads an error response whose X-Amzn-Errortype header names [E], and checks its message and error code. */
inline fun <reified E : ServiceException> HttpDeserialize<*>.assertModeledError(status: Int, message: String): E {
    // The reified class's simple name, such as "ClientException", serves both as the header value
    // and as the expected error code.
    val code = E::class.simpleName!!
    val e = readError<E>(response(status, """{"message":"$message"}""", "X-Amzn-Errortype" to code))
    assertEquals(message, e.message)
    assertEquals(code, e.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])
    return e
}
