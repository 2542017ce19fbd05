// Stand-in for the runtime: a small working replacement for the members this library calls.
package aws.smithy.kotlin.runtime.http

/**
 * Four methods only; the runtime's enum also has HEAD, PATCH and OPTIONS.
 */
public enum class HttpMethod { GET, PUT, POST, DELETE }

public sealed class HttpBody {
    public object Empty : HttpBody()

    public abstract class Bytes : HttpBody() {
        public abstract fun bytes(): ByteArray
    }
}

/**
 * The whole body, or null when there is none.
 */
public suspend fun HttpBody.readAll(): ByteArray? = when (this) {
    is HttpBody.Empty -> null
    is HttpBody.Bytes -> bytes()
}

public class HttpStatusCode(public val value: Int)

public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/**
 * Header names match whatever their case.
 */
public class Headers {
    private val values = mutableMapOf<String, String>()

    public operator fun get(name: String): String? = values[name.lowercase()]

    public fun setMissing(name: String, value: String) {
        values.putIfAbsent(name.lowercase(), value)
    }
}

public class QueryParameters {
    private val values = mutableMapOf<String, MutableList<String>>()

    public operator fun get(name: String): List<String>? = values[name]

    public fun append(name: String, value: String) {
        values.getOrPut(name) { mutableListOf() }.add(value)
    }
}

public class UrlBuilder {
    public var path: String = ""
    public val parameters: QueryParameters = QueryParameters()
}

public fun UrlBuilder.parameters(block: QueryParameters.() -> Unit) {
    parameters.apply(block)
}
