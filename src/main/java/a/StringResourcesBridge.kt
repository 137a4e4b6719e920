// Bridge: obfuscated compose-ui resource helpers in package a: d0 = stringResource(id).
@file:Suppress("ClassName")

package a

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import bridge.ComposableCall

/** a.a_2 = StringResources_androidKt */
object a_2 {
    /** stringResource(id), called from compiled-form code with its composer. */
    @JvmStatic fun d0(id: Int, composer: Composer): String = ComposableCall.value(composer) { stringResource(id) }
}
