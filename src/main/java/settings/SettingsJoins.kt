// Joins for the compiled Meer-screen bodies in this package: the name they call (getStringRes with
// a composer) and the readable callback types they hand to ComposeUtils, whose compiled signatures
// take the erased Function0/Function1.
package settings

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.ComposeUtils
import app.dienst.DiagnosticsCollector
import app.dienst.util.DienstUtils
import app.model.AccountResult
import app.tgv.TgvProefEnabled
import bridge.ComposableCall
import bridge.erased
import androidx.compose.material3.SnackbarHostState

/** DienstUtils.getStringRes(id) from compiled-form code: stringResource(id). */
fun DienstUtils.Companion.getStringRes(id: Int, composer: Composer): String = ComposableCall.value(composer) { stringResource(id) }

/** renderMeerScreenWithSnackbar with the (Boolean) -> Unit setter. */
fun ComposeUtils.Companion.renderMeerScreenWithSnackbar(
    onLogoutClick: () -> Unit, authenticationStatus: AccountResult, darkmode: Boolean, onSetDarkmode: (Boolean) -> Unit,
    onShowAppIntro: () -> Unit, snackbarHostState: SnackbarHostState, logService: DiagnosticsCollector, onTgvProefClick: () -> Unit,
    tgvProefEnabled: TgvProefEnabled, composer: Composer, changed: Int,
) = renderMeerScreenWithSnackbar(
    onLogoutClick, authenticationStatus, darkmode, erased(onSetDarkmode), onShowAppIntro, snackbarHostState, logService,
    onTgvProefClick, tgvProefEnabled, composer, changed,
)

/** renderMeerScreen with the (Boolean) -> Unit setter. */
fun ComposeUtils.Companion.renderMeerScreen(
    onLogoutClick: () -> Unit, authenticationStatus: AccountResult, darkmode: Boolean, onSetDarkmode: (Boolean) -> Unit,
    onShowAppIntro: () -> Unit, sendLogs: () -> Unit, onTgvProefClick: () -> Unit, tgvProefEnabled: TgvProefEnabled,
    composer: Composer, changed: Int,
) = renderMeerScreen(
    onLogoutClick, authenticationStatus, darkmode, erased(onSetDarkmode), onShowAppIntro, sendLogs, onTgvProefClick,
    tgvProefEnabled, composer, changed,
)
