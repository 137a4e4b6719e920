// Bridge: resources.StringResources.stringResource(id, composer) -> compose-ui stringResource(id).
package resources

import androidx.compose.runtime.Composer
import runtime.CompiledLibrary

object StringResources {
    @JvmStatic fun stringResource(id: Int, composer: Composer): String = CompiledLibrary.stringResource(id, composer, 0)
}
