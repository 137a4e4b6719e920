// Bridge: strings.StringResources.load(id, composer) = the compiled stringResource(id).
package strings

import androidx.compose.runtime.Composer
import runtime.CompiledLibrary

object StringResources {
    @JvmStatic fun load(id: Int, composer: Composer): String = CompiledLibrary.stringResource(id, composer, 0)
}
