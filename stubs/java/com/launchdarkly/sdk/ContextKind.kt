// Stand-in for the LaunchDarkly Android SDK (not served): the context kind (`DEFAULT` is the kind
// that LaunchDarklyInit gives its "not-logged-on" context).
package com.launchdarkly.sdk

class ContextKind private constructor(val name: String) {

    override fun toString(): String = name

    companion object {
        /** The default kind, "user". */
        @JvmField
        val DEFAULT = ContextKind("user")
    }
}
