// Stand-in for the runtime: a small working replacement for the members this library calls.
package aws.smithy.kotlin.runtime.client

import java.util.UUID

public fun interface IdempotencyTokenProvider {
    public fun generateToken(): String
}

public class ExecutionContext {
    internal var tokenProvider: IdempotencyTokenProvider? = null
}

/**
 * Gives a fresh random UUID for each token, unless the context was given another provider.
 */
public var ExecutionContext.idempotencyTokenProvider: IdempotencyTokenProvider
    get() = tokenProvider ?: IdempotencyTokenProvider { UUID.randomUUID().toString() }
    set(value) {
        tokenProvider = value
    }
