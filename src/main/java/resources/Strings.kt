// Bridge: resources.Strings.stringResource(id, composer) -> compose-ui stringResource(id).
package resources

import androidx.compose.runtime.Composer

object Strings {
    @JvmStatic fun stringResource(id: Int, composer: Composer): String = StringResources.stringResource(id, composer)
}
