// The Java singletons of package auth under their class names as values, for Kotlin callers that
// name them like objects (K2 allows no property named like a class in the same package).
package auth.singletons

val NoAccountState: auth.NoAccountState
    get() = auth.NoAccountState.INSTANCE
