// Bridge: viewmodel.LocalViewModelStoreOwner.getCurrent(composer) -> lifecycle-viewmodel-compose's LocalViewModelStoreOwner.current.
package viewmodel

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import runtime.CompiledLibrary

object LocalViewModelStoreOwner {
    @JvmStatic fun getCurrent(composer: Composer): ViewModelStoreOwner? = CompiledLibrary.currentViewModelStoreOwner(composer, 0)
}
