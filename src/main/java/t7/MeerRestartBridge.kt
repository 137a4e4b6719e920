// Bridge: the Meer screen's restart and content lambdas under their R8 names (package t7) -> the
// readable classes in settings/. The compiled code passes the erased Function0/Function1;
// the classes take () -> Unit and (Boolean) -> Unit, so the values pass through an erased cast.
@file:Suppress("ClassName", "FunctionName", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package t7

import android.content.Context
import bridge.erased
import settings.DarkmodeSettingsContent
import settings.LogoutSettingsContent
import settings.MeerSectionContent
import settings.SettingsSwitchContent

/** t7.a_2 = LogoutSettingsContent (restart of renderMeerScreenWithSnackbar) */
fun a_2(
    onLogoutClick: Function0<Any?>, authenticationStatus: g6.j, darkmode: Boolean, onSetDarkmode: Function1<Any?, Any?>, onShowAppIntro: Function0<Any?>,
    snackbarHostState: M6.o_2, logService: Z6.q_2, onToggle: Function0<Any?>, tgvProefEnabled: j6.e_2, changed: Int,
) = LogoutSettingsContent(
    erased(onLogoutClick), authenticationStatus, darkmode, erased(onSetDarkmode), erased(onShowAppIntro),
    snackbarHostState, logService, erased(onToggle), tgvProefEnabled, changed,
)

/** t7.b_2 = DarkmodeSettingsContent (restart of renderMeerScreen) */
fun b_2(
    onLogoutClick: Function0<Any?>, authenticationStatus: g6.j, darkmode: Boolean, onSetDarkmode: Function1<Any?, Any?>, onShowAppIntro: Function0<Any?>,
    onButtonClick: Function0<Any?>, onToggle: Function0<Any?>, tgvProefEnabled: j6.e_2, changed: Int,
) = DarkmodeSettingsContent(
    erased(onLogoutClick), authenticationStatus, darkmode, erased(onSetDarkmode), erased(onShowAppIntro),
    erased(onButtonClick), erased(onToggle), tgvProefEnabled, changed,
)

/** t7.c_2 = SettingsSwitchContent (kind 0: restart of renderThemeChooser) */
fun c_2(darkmode: Boolean, onSetDarkmode: Function1<Any?, Any?>, changed: Int, kind: Int) =
    SettingsSwitchContent(darkmode, onSetDarkmode, changed, kind)

/** t7.d_2 = MeerSectionContent (the about/links card) */
fun d_2(onShowAppIntro: Function0<Any?>, tgvEnabled: Boolean, onToggle: Function0<Any?>, context: Context) =
    MeerSectionContent(erased(onShowAppIntro), tgvEnabled, erased(onToggle), context)
