package app.ui2

import E.v0_2
import J.W_2
import J.a0_2
import J.k_2
import J.q_2
import J.w0_2
import R.f_2
import V.i
import android.view.Window
import app.ui.compose.ExpiredAuthenticationHandler
import auth.AuthViewModel
import bridge.ComposableCall
import banner.BannerDimensions
import banner.BannerLambdas
import components.TextFieldHost
import connection.ConnectionState
import connectionui.ConnectionLambdas
import defaults.DefaultValues
import design.IconButtonVariant
import design.TextVariant
import home.HomeViewModel
import homescreen.HomeScreen
import app.ui.icon.DecorativePainterItem
import icons.IconViews
import main.MainFunctionReference
import main.MainUiState
import message.MessageModel
import modifiers.AlignmentLinesLayout
import nav.NavigationLambdas
import nav.NavigationModel
import nl.ns.mijnvertrektijd.MainActivity
import o0.V_2
import preferences.PreferencesState
import app.layout.y_2
import routing.RouteHolder
import screen.HeaderLambdas
import screen.HeaderModel
import screen.MessageLambdas
import screen.ScreenLambdas
import screen.ScreenModel
import session.SessionState
import session.SignedIn
import signin.SignInScreen
import status.StatusState
import statusview.StatusViews
import style.BannerStyle
import theme.ThemeLocals
import typography.AppTypography
import widgets.ButtonViews
import widgets.ScreenViews
import y.K_2
import y.L_2
import y.s_2
import y0.x_2
// bridge imports (added): extension members under their obfuscated names
import J.*
import y0.*

/**
 * Composable content shared by several screens; [kind] selects which content is drawn.
 */
class ScreenContent(
    @JvmField val title: Any?,
    @JvmField val subtitle: Any?,
    @JvmField val navigationState: Any?,
    @JvmField val viewModel: Any?,
    @JvmField val message: Any?,
    @JvmField val content: Any?,
    @JvmField val kind: Int,
) : E5.e_2 {

    // The screen model is accepted but not used.
    constructor(
        navigationState: NavigationModel?,
        message: MessageModel?,
        content: E5.e_2?,
        viewModel: E5.e_2?,
        title: E5.f_2?,
        screenModel: ScreenModel?,
        subtitle: HeaderModel?,
    ) : this(title, subtitle, navigationState, viewModel, message, content, 2)

    /**
     * Which fields are read, and as what type, depends on kind. A field cast to the wrong type for
     * its kind throws ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val empty = k_2.a
        val modifier = i.b
        val unit = Unit
        when (kind) {
            0 -> {
                val composer = o as J.o_2
                // Drawing is skipped in favour of composer.P() only when o1 masked with 0xb equals
                // 2 and composer.B() holds. For example, o1 = 6 qualifies (6 and 0xb is 2), but o1
                // = 3 does not.
                if (((o1 as Number).toInt() and 0xb) == 2 && composer.B()) {
                    composer.P()
                } else {
                    composer.U(2041525646)
                    // The placeholder is drawn only while title is an empty string. A null
                    // subtitle draws nothing even then.
                    if ((title as String).length == 0) {
                        val placeholderText = subtitle as String?
                        if (placeholderText != null) {
                            TextFieldHost.text(
                                placeholderText, null, null, (navigationState as GenericInputProperties).textStyle,
                                null, 0, false, 0, null, composer, 0, 502
                            )
                        }
                    }
                    // Each composer.U(...) in this branch is closed by a later composer.t(...)
                    // call in reverse order. Adding, removing or reordering one breaks that
                    // sequence.
                    composer.t(false)
                    composer.U(2041536377)
                    var remembered = composer.K()
                    // The calculation is built only when composer.K() returns k_2.a. Later calls
                    // reuse the stored instance even if viewModel or message now hold different
                    // a0_2 objects.
                    if (remembered == empty) {
                        // Type 1 reports the centers stored in these two holders as alignment
                        // lines. A type 0 instance elsewhere writes them.
                        remembered = LineCenterCalculation(viewModel as a0_2, message as a0_2, 1)
                        composer.g0(remembered)
                    }
                    val calculation = remembered as E5.c_2
                    composer.t(false)
                    // The alignment lines come from the remembered calculation, so they follow the
                    // holders' current values.
                    val layoutModifier = androidx.compose.ui.layout.a_2.b(modifier, AlignmentLinesLayout(calculation))
                    composer.U(733328855)
                    val measurePolicy = y.o_2.c(V.a_2.d, false, composer)
                    composer.U(-1323940314)
                    val hash = composer.P
                    val locals = composer.p()
                    val constructor = q0.f_2.b
                    val boxContent = V_2.j(layoutModifier)
                    // Requires composer.a to be a J.c_2. Otherwise q_2.G() is called, and if that
                    // returns, a NullPointerException is thrown.
                    if (composer.a !is J.c_2) {
                        q_2.G()
                        throw NullPointerException()
                    }
                    composer.X()
                    if (composer.O) {
                        composer.o(constructor)
                    } else {
                        composer.j0()
                    }
                    q_2.S(q0.f_2.e, composer, measurePolicy)
                    q_2.S(q0.f_2.d, composer, locals)
                    val setHash = q0.f_2.f
                    // y_2.i runs only when composer.O is true or composer.K() differs from hash.
                    // An unchanged hash skips it.
                    if (composer.O || composer.K() != hash) {
                        y_2.i(hash, composer, hash, setHash)
                    }
                    y_2.j(0, boxContent, w0_2(composer), composer, 2058660585)
                    (content as E5.e_2).invoke(composer, 0)
                    composer.t(false)
                    composer.t(true)
                    composer.t(false)
                    composer.t(false)
                }
            }

            1 -> {
                val composer = o as J.o_2
                if (((o1 as Number).toInt() and 0xb) == 2 && composer.B()) {
                    composer.P()
                } else {
                    val dimensions = title as BannerDimensions
                    val rowModifier = androidx.compose.foundation.layout.b_2.e(modifier, dimensions.rowPadding)
                    composer.U(693286680)
                    val rowArrangement = y.k_2.a
                    val rowAlignment = V.a_2.q
                    val rowPolicy = K_2.a(rowArrangement, rowAlignment, composer)
                    composer.U(-1323940314)
                    val rowHash = composer.P
                    val rowLocals = composer.p()
                    val constructor = q0.f_2.b
                    val rowContent = V_2.j(rowModifier)
                    // The check is made once and reused for all four nested layouts below, because
                    // composer.a is not reassigned in this branch.
                    val validApplier = composer.a is J.c_2
                    if (!validApplier) {
                        q_2.G()
                        throw NullPointerException()
                    }
                    composer.X()
                    if (composer.O) {
                        composer.o(constructor)
                    } else {
                        composer.j0()
                    }
                    // These setters and the constructor are fetched once and shared by every
                    // nested row and column in this branch.
                    val setMeasurePolicy = q0.f_2.e
                    q_2.S(setMeasurePolicy, composer, rowPolicy)
                    val setLocals = q0.f_2.d
                    q_2.S(setLocals, composer, rowLocals)
                    val setHash = q0.f_2.f
                    if (composer.O || composer.K() != rowHash) {
                        y_2.i(rowHash, composer, rowHash, setHash)
                    }
                    y_2.j(0, rowContent, w0_2(composer), composer, 2058660585)
                    val icon = subtitle as DecorativePainterItem
                    val painter = icon.painter
                    val style = navigationState as BannerStyle
                    // The icon tint is taken from the banner style on each call, so it follows
                    // style changes.
                    val tint = style.textStyle(composer).b()
                    IconViews.icon(painter, icon.contentDescription, null, tint, composer, 8, 4)
                    composer.U(-483455358)
                    val columnArrangement = y.k_2.c
                    val columnAlignment = V.a_2.w
                    val columnPolicy = s_2.a(columnArrangement, columnAlignment, composer)
                    composer.U(-1323940314)
                    val columnHash = composer.P
                    val columnLocals = composer.p()
                    val columnContent = V_2.j(modifier)
                    if (!validApplier) {
                        q_2.G()
                        throw NullPointerException()
                    }
                    composer.X()
                    if (composer.O) {
                        composer.o(constructor)
                    } else {
                        composer.j0()
                    }
                    q_2.S(setMeasurePolicy, composer, columnPolicy)
                    q_2.S(setLocals, composer, columnLocals)
                    if (composer.O || composer.K() != columnHash) {
                        y_2.i(columnHash, composer, columnHash, setHash)
                    }
                    y_2.j(0, columnContent, w0_2(composer), composer, 2058660585)
                    // Only the inner row uses fillModifier; the outer layouts start from the plain
                    // modifier.
                    val fillModifier = androidx.compose.foundation.layout.c_2.a
                    val innerRowArrangement = y.k_2.f
                    composer.U(693286680)
                    val innerRowPolicy = K_2.a(innerRowArrangement, rowAlignment, composer)
                    composer.U(-1323940314)
                    val innerRowHash = composer.P
                    val innerRowLocals = composer.p()
                    val innerRowContent = V_2.j(fillModifier)
                    if (!validApplier) {
                        q_2.G()
                        throw NullPointerException()
                    }
                    composer.X()
                    if (composer.O) {
                        composer.o(constructor)
                    } else {
                        composer.j0()
                    }
                    q_2.S(setMeasurePolicy, composer, innerRowPolicy)
                    q_2.S(setLocals, composer, innerRowLocals)
                    if (composer.O || composer.K() != innerRowHash) {
                        y_2.i(innerRowHash, composer, innerRowHash, setHash)
                    }
                    y_2.j(0, innerRowContent, w0_2(composer), composer, 2058660585)
                    // The text column gets dimensions.textPadding and passes 1.0f to L_2.a, which
                    // sets it apart from the other columns.
                    val textColumnModifier =
                        L_2.a(androidx.compose.foundation.layout.b_2.e(modifier, dimensions.textPadding), 1.0f)
                    composer.U(-483455358)
                    val textColumnPolicy = s_2.a(columnArrangement, columnAlignment, composer)
                    composer.U(-1323940314)
                    val textColumnHash = composer.P
                    val textColumnLocals = composer.p()
                    val textColumnContent = V_2.j(textColumnModifier)
                    if (!validApplier) {
                        q_2.G()
                        throw NullPointerException()
                    }
                    composer.X()
                    if (composer.O) {
                        composer.o(constructor)
                    } else {
                        composer.j0()
                    }
                    q_2.S(setMeasurePolicy, composer, textColumnPolicy)
                    q_2.S(setLocals, composer, textColumnLocals)
                    if (composer.O || composer.K() != textColumnHash) {
                        y_2.i(textColumnHash, composer, textColumnHash, setHash)
                    }
                    y_2.j(0, textColumnContent, w0_2(composer), composer, 2058660585)
                    composer.U(-202931340)
                    // The title and the titleSpacing gap below it are drawn only for a non-null
                    // message. The body text is always drawn.
                    val titleText = message as CharSequence?
                    if (titleText != null) {
                        // The title style is built from the emphasized font weight, then merged
                        // with the banner text style, then merged with a further x_2.
                        TextFieldHost.text(
                            titleText, null, null,
                            x_2(
                                0L, 0L,
                                (composer.m(ThemeLocals.LocalAppTypography) as AppTypography).emphasized.fontWeight,
                                null, 0, 0L, null, 16777211
                            )
                                .c(style.textStyle(composer))
                                .c(x_2(0L, 0L, null, null, 0, 0L, J0.e_2(0, J0.d_2.b), 15728639)), null, 0,
                            false, 0, null, composer, 8, 502
                        )
                        y.d_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, dimensions.titleSpacing))
                    }
                    composer.t(false)
                    val variant = TextVariant.BODY
                    val messageStyle = x_2(0L, 0L, null, null, 0, 0L, J0.e_2(17, J0.d_2.b), 15728639)
                    TextFieldHost.text(
                        content as CharSequence?, null, variant, messageStyle, null, 0, false, 0, null, composer,
                        392, 498
                    )
                    y_2.l(composer, false, true, false, false)
                    composer.U(1013177465)
                    // The close button appears only when viewModel holds a non-null E5.a_2.
                    val onClose = viewModel as E5.a_2?
                    if (onClose != null) {
                        val closePainter = N7.g_2.M(2131165370, composer)
                        val buttonVariant = IconButtonVariant.PLAIN
                        composer.U(1013189998)
                        val changed = composer.g(onClose)
                        var remembered = composer.K()
                        // The click lambda is rebuilt whenever onClose differs from the last call,
                        // so a new callback is never dropped.
                        if (changed || remembered == empty) {
                            remembered = BannerLambdas(onClose, 0)
                            composer.g0(remembered)
                        }
                        val onClick = remembered as E5.a_2
                        composer.t(false)
                        ButtonViews.iconButton(
                            closePainter, "Close", null, buttonVariant, false, true, dimensions.closeButtonSize,
                            onClick, composer, 199736, 20
                        )
                    }
                    // These closing calls match the groups and layouts opened above, innermost
                    // first. Keep them in step with any layout added or removed.
                    y_2.l(composer, false, false, true, false)
                    composer.t(false)
                    composer.U(-1927171162)
                    composer.t(false)
                    composer.t(false)
                    y_2.l(composer, true, false, false, false)
                    composer.t(true)
                    composer.t(false)
                    composer.t(false)
                }
            }

            // This kind comes from the secondary constructor. content and title there are the
            // E5.e_2 and E5.f_2 arguments passed straight to the scaffold.
            2 -> {
                val composer = o as J.o_2
                if (((o1 as Number).toInt() and 0xb) == 2 && composer.B()) {
                    composer.P()
                } else {
                    // Each slot uses a fixed key with f_2.b. Reusing a key for a different slot
                    // would mix up their stored state.
                    val header = f_2.b(composer, -188356037, HeaderLambdas(0, subtitle as HeaderModel?))
                    val body = f_2.b(
                        composer, -273165508,
                        NavigationLambdas(navigationState as NavigationModel?, 4, viewModel as E5.e_2?)
                    )
                    val footer = f_2.b(composer, 613304548, MessageLambdas(0, message as MessageModel?))
                    val extra = f_2.b(composer, -442784450, ScreenLambdas(4))
                    ScreenViews.scaffold(
                        content as E5.e_2?, title as E5.f_2?, header, body, footer, extra, composer, 224640
                    )
                }
            }

            else -> {
                val composer = o as J.o_2
                if (((o1 as Number).toInt() and 0xb) == 2 && composer.B()) {
                    composer.P()
                } else {
                    val activity = title as MainActivity
                    val window: Window = activity.window
                    ScreenViews.systemBars(window, composer, 8)
                    // Status, connection, preferences and account are read from .value once per
                    // invocation. Only sessionState is passed through q_2.w.
                    val status = activity.viewModel.statusState.value as StatusState
                    val mainViewModel = activity.viewModel
                    val list = DefaultValues.list
                    StatusViews.statusContent(status, mainViewModel.statusActions, composer, 72)
                    val session = q_2.w((subtitle as AuthViewModel).sessionState, composer)
                    composer.U(1061580683)
                    // Anything other than a SignedIn session shows the sign-in screen, with signIn
                    // bound to the AuthViewModel in subtitle.
                    if (session.value as SessionState !is SignedIn) {
                        SignInScreen.signInScreen(
                            MainFunctionReference(
                                0, subtitle, AuthViewModel::class.java, "signIn", "signIn()V", 0, 0
                            ),
                            composer, 0
                        )
                        // Both branches close the U(1061580683) group exactly once, after sign-in
                        // in this one and before the home content in the other.
                        composer.t(false)
                    } else {
                        composer.t(false)
                        val connection = activity.viewModel.connectionState.value as ConnectionState
                        // onBindToService takes an Intent, so this reference is built with arity
                        // 1. onUnbindToService takes none and uses arity 0.
                        val bindToService = v0_2(
                            1, activity, MainActivity::class.java, "onBindToService",
                            "onBindToService(Landroid/content/Intent;)V", 0, 1
                        )
                        val unbindFromService = MainFunctionReference(
                            0, activity, MainActivity::class.java, "onUnbindToService",
                            "onUnbindToService()V", 0, 1
                        )
                        // message must be a W_2 holding a Boolean. The same holder is handed to
                        // the toggle so it can be changed from there.
                        val serviceBound = message as W_2
                        val bound = serviceBound.value as Boolean
                        val toggle = ConnectionLambdas(content as ConnectionState, 1, serviceBound)
                        val signOut = MainFunctionReference(
                            0, subtitle, AuthViewModel::class.java, "signOut", "signOut()V", 0, 2
                        )
                        val preferences = activity.viewModel.preferencesState.value as PreferencesState
                        val account = (activity.viewModel.uiState.value as MainUiState).account
                        HomeScreen.homeScreen(
                            subtitle, navigationState as RouteHolder, viewModel as HomeViewModel, connection,
                            bindToService, unbindFromService, bound, toggle, signOut, preferences, account,
                            composer, 1073746504, 8
                        )
                        val container = activity.appContainer()
                        ComposableCall.run(composer, 0) {
                            ExpiredAuthenticationHandler(container.expiredAuthenticationHandler, container.authenticationService)
                        }
                    }
                }
            }
        }
        return unit
    }
}
