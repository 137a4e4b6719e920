// Bridge: app.ui3.ComposerScope (made-up name) = the real Composer; updateChangedFlags = the runtime's.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui3

typealias ComposerScope = androidx.compose.runtime.Composer

fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
