// Stand-in for the LaunchDarkly Android SDK (not served): the context kind (`c_2.e` is the default
// kind that LaunchDarklyInit gives its "not-logged-on" context).
package com.launchdarkly.sdk

class c_2 private constructor(val name: String) {

    override fun toString(): String = name

    companion object {
        /** The default kind, "user". */
        @JvmField
        val e = c_2("user")
    }
}
