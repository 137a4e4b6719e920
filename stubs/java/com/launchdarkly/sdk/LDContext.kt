// Stand-in for the LaunchDarkly Android SDK (not served): the evaluation context. An invalid
// context carries its error instead of throwing; `isValid()` tells whether it is valid and
// `getError()` gives the error. (launchdarkly-java-sdk-common, if on the class path, has a class of
// the same name; this one is compiled into the app and comes first.)
package com.launchdarkly.sdk

class LDContext private constructor(
    val kind: ContextKind,
    val key: String,
    val name: String?,
    val attributes: Map<String, Any?>,
    val anonymous: Boolean,
    val privateAttributes: List<String>,
    private val error: String?,
) {
    /** True when the context can be evaluated against. */
    fun isValid(): Boolean = error == null

    /** Why the context is invalid, or null. */
    fun getError(): String? = error

    override fun toString(): String = error?.let { "(invalid: $it)" } ?: "$kind:$key"

    companion object {
        /** A single context of [kind] with [key]; an empty key is valid only with [allowEmptyKey]. */
        @JvmStatic
        fun createSingle(
            kind: ContextKind,
            key: String?,
            name: String?,
            attributes: Map<String, Any?>?,
            anonymous: Boolean,
            privateAttributes: List<String>?,
            allowEmptyKey: Boolean,
        ): LDContext {
            val error = when {
                key == null -> "context key must not be null"
                key.isEmpty() && !allowEmptyKey -> "context key must not be empty"
                else -> null
            }
            return LDContext(
                kind, key.orEmpty(), name, attributes.orEmpty(), anonymous, privateAttributes.orEmpty(), error
            )
        }
    }
}
