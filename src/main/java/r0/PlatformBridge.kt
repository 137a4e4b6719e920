// Bridge: obfuscated compose-ui names in package r0: the platform locals and the testTag modifier.
@file:Suppress("ClassName")

package r0

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag

/** r0.O_2 = AndroidCompositionLocals: b = LocalContext. */
object O_2 {
    @JvmField val b: ProvidableCompositionLocal<Context> = LocalContext
}

/** r0.G_2 = TestTagKt: A = Modifier.testTag. */
object G_2 {
    @JvmStatic fun A(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
