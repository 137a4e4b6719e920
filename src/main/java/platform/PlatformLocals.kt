// Bridge: platform.PlatformLocals (made-up name) -> compose-ui's platform CompositionLocals.
package platform

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalContext

object PlatformLocals {
    /** LocalContext */
    @JvmField val context: ProvidableCompositionLocal<Context> = LocalContext
}
