@file:Suppress("ClassName")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/** b_2 = PaddingKt (obfuscated, kept under its real package); e = padding(PaddingValues). */
object b_2 {
    @JvmStatic fun e(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)
}
