// Stand-in for the LaunchDarkly Android SDK (not served): the init futures, the start callback and
// the SDK's exception.
package com.launchdarkly.sdk.android

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger

/** The SDK's exception (LaunchDarklyInit catches it around building a client). */
class LaunchDarklyException(message: String, cause: Throwable? = null) : Exception(message, cause)

/**
 * A future that is already done (the SDK's failed and success futures in one class): kind 0 failed
 * with [value] (a Throwable), otherwise [value].
 */
class LDCompletedFuture(kind: Int, value: Any?) : Future<Any?> by (
    if (kind == 0) CompletableFuture.failedFuture(value as Throwable) else CompletableFuture.completedFuture(value)
)

/** The init future: completed by the start callback, or failed through `setException`. */
class LDAwaitFuture private constructor(private val result: CompletableFuture<Any?>) : Future<Any?> by result {
    constructor() : this(CompletableFuture())

    /** Fails the future; `get` then throws ExecutionException with [error] as its cause. */
    fun setException(error: Throwable) {
        result.completeExceptionally(error)
    }

    fun complete(value: Any?) {
        result.complete(value)
    }
}

/**
 * The start callback shared by every client of one init: each successful start counts
 * [remaining] down, and the last one completes [future] with the primary client. The first
 * failure fails it.
 */
class InitCallback(
    private val remaining: AtomicInteger,
    private val future: LDAwaitFuture,
    private val primaryClient: LDClient?,
) {
    fun onSuccess() {
        if (remaining.decrementAndGet() == 0) future.complete(primaryClient)
    }

    fun onError(error: Throwable) {
        future.setException(if (error is LaunchDarklyException) error else LaunchDarklyException("Client initialization failed: $error", error))
    }
}
