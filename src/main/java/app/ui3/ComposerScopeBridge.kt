// Bridge: app.ui3.ComposerScope (made-up name) = the real Composer; updateChangedFlags (also as
// RenderFlags.updateChangedFlags) = the runtime's.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui3

typealias ComposerScope = androidx.compose.runtime.Composer

fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

/** RenderFlags.updateChangedFlags: the same, under the object name app/dienst2's lambdas use. */
object RenderFlags {
    fun updateChangedFlags(flags: Int): Int = app.ui3.updateChangedFlags(flags)
}
