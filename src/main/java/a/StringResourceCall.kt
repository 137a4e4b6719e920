package a

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import bridge.ComposableCall

/** stringResource(id) from StringResources_androidKt, called from compiled-form code with its composer. */
object StringResourceCall {
    @JvmStatic fun stringResource(id: Int, composer: Composer): String = ComposableCall.value(composer) { stringResource(id) }
}
