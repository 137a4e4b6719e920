// The Meer screen's restart and content lambdas, made from the readable classes in settings/. The
// compiled code passes the erased Function0/Function1; the classes take () -> Unit and
// (Boolean) -> Unit, so the values pass through an erased cast.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package t7

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import app.dienst.DiagnosticsCollector
import app.model.AccountResult
import app.tgv.TgvProefEnabled
import bridge.erased
import settings.DarkmodeSettingsContent
import settings.LogoutSettingsContent
import settings.MeerSectionContent

/** LogoutSettingsContent (restart of renderMeerScreenWithSnackbar) */
fun meerScreenWithSnackbarRestart(
    onLogoutClick: Function0<Any?>, authenticationStatus: AccountResult, darkmode: Boolean, onSetDarkmode: Function1<Any?, Any?>, onShowAppIntro: Function0<Any?>,
    snackbarHostState: SnackbarHostState, logService: DiagnosticsCollector, onToggle: Function0<Any?>, tgvProefEnabled: TgvProefEnabled, changed: Int,
) = LogoutSettingsContent(
    erased(onLogoutClick), authenticationStatus, darkmode, erased(onSetDarkmode), erased(onShowAppIntro),
    snackbarHostState, logService, erased(onToggle), tgvProefEnabled, changed,
)

/** DarkmodeSettingsContent (restart of renderMeerScreen) */
fun meerScreenRestart(
    onLogoutClick: Function0<Any?>, authenticationStatus: AccountResult, darkmode: Boolean, onSetDarkmode: Function1<Any?, Any?>, onShowAppIntro: Function0<Any?>,
    onButtonClick: Function0<Any?>, onToggle: Function0<Any?>, tgvProefEnabled: TgvProefEnabled, changed: Int,
) = DarkmodeSettingsContent(
    erased(onLogoutClick), authenticationStatus, darkmode, erased(onSetDarkmode), erased(onShowAppIntro),
    erased(onButtonClick), erased(onToggle), tgvProefEnabled, changed,
)

/** MeerSectionContent (the about/links card) */
fun meerSectionContent(onShowAppIntro: Function0<Any?>, tgvEnabled: Boolean, onToggle: Function0<Any?>, context: Context) =
    MeerSectionContent(erased(onShowAppIntro), tgvEnabled, erased(onToggle), context)
