/*
 * Draws one of four Compose contents chosen by kind, with the fields holding different objects in
 * each kind and cast on use. Kind 0 puts a text field's placeholder and content in a box whose
 * alignment lines come from a remembered LineCenterCalculation. Kind 1 lays out a banner: an icon,
 * a title and message column and an optional close button inside nested rows and columns. Kind 2,
 * set by the secondary constructor, passes four composable slots to a scaffold. Any other kind
 * draws the main activity: system bars and status, then either sign-in or the home screen.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui2

import node.UiNodeCallbacks
import E.IntentFunctionReference
import J.ComposeRuntime
import android.view.Window
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.compose.ExpiredAuthenticationHandler
import main.MainViewModel
import bridge.ComposableCall
import banner.BannerDimensions
import banner.BannerLambdas
import components.TextFieldHost
import settings.Settings
import connectionui.ConnectionLambdas
import defaults.DefaultValues
import design.IconButtonVariant
import design.TextVariant
import settings.SettingsViewModel
import homescreen.HomeScreen
import app.ui.icon.DecorativePainterItem
import icons.IconViews
import main.MainFunctionReference
import message.MessageModel
import modifiers.AlignmentLinesLayout
import nav.NavigationLambdas
import nav.NavigationModel
import nl.ns.mijnvertrektijd.MainActivity
import o0.MaterializerBridge
import node.ComposeGroups
import app.dienst2.DienstViewModel
import screen.HeaderLambdas
import screen.HeaderModel
import screen.MessageLambdas
import screen.ScreenLambdas
import screen.ScreenModel
import session.SignedIn
import signin.SignInScreen
import statusview.StatusViews
import style.BannerStyle
import theme.ThemeLocals
import widgets.ButtonViews
import widgets.ScreenViews
import y.ColumnPolicy
import y.RowPolicy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import nl.ns.mijnvertrektijd.R
// bridge imports (added): extension members under their obfuscated names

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
) : Function2<Any?, Any?, Any?> {

    // The screen model is accepted but not used.
    constructor(
        navigationState: NavigationModel?,
        message: MessageModel?,
        content: Function2<Any?, Any?, Any?>?,
        viewModel: Function2<Any?, Any?, Any?>?,
        title: Function3<Any?, Any?, Any?, Any?>?,
        screenModel: ScreenModel?,
        subtitle: HeaderModel?,
    ) : this(title, subtitle, navigationState, viewModel, message, content, 2)

    /**
     * composerArg is always cast to Composer, and every kind uses the same changedArg skip test
     * before drawing anything. The result is Unit in every case, so callers get nothing back from
     * the drawing.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Composer.Empty is captured once and used as the marker for "nothing remembered yet" in
        // each remember block below.
        val empty = Composer.Empty
        val modifier = Modifier
        val unit = Unit
        when (kind) {
            0 -> {
                // In this kind, title is a String, subtitle the placeholder, navigationState the
                // GenericInputProperties, viewModel and message the two line-center holders, and
                // content the inner text field lambda.
                val composer = composerArg as Composer
                // Drawing is skipped in favour of composer.skipToGroupEnd() only when changedArg masked
                // with 0xb equals 2 and composer.skipping holds. For example, changedArg = 6 qualifies (6
                // and 0xb is 2), but changedArg = 3 does not.
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    // On a skip, the content drawn by the last run stays in place and none of the
                    // groups below are opened.
                    composer.skipToGroupEnd()
                } else {
                    // This group wraps only the placeholder, so it is opened and closed whether or
                    // not the placeholder is drawn.
                    composer.startReplaceableGroup(2041525646)
                    // The placeholder shows only while the entered text is empty. For example,
                    // title "" with subtitle "Search" draws "Search", while title "a" draws
                    // nothing. A null subtitle also draws nothing.
                    if ((title as String).length == 0) {
                        val placeholderText = subtitle as String?
                        if (placeholderText != null) {
                            // The placeholder is drawn with navigationState's
                            // placeholderTextStyle, so navigationState must be a
                            // GenericInputProperties here, or the cast fails.
                            TextFieldHost.text(
                                placeholderText, null, null, (navigationState as GenericInputProperties).placeholderTextStyle,
                                null, 0, false, 0, null, composer, 0, 502
                            )
                        }
                    }
                    // Each composer.startReplaceableGroup(...) in this branch is closed by a later
                    // composer.endReplaceableGroup() call in reverse order. Adding, removing or
                    // reordering one breaks that sequence.
                    composer.endReplaceableGroup()
                    // This group holds only the remembered calculation, which keeps its slot
                    // separate from the box layout that follows.
                    composer.startReplaceableGroup(2041536377)
                    var remembered = composer.rememberedValue()
                    // The calculation is built only when composer.rememberedValue() returns
                    // Composer.Empty. Later calls reuse the stored instance even if viewModel or
                    // message now hold different MutableFloatState objects.
                    if (remembered == empty) {
                        // Type 1 makes the calculation report the stored centers: when invoked
                        // with a MeasureScope, it maps FirstLineCenter and LastLineCenter to
                        // TextFieldHost.toIntOrNull of each holder's floatValue. viewModel gives
                        // the first-line center and message the last-line center.
                        remembered = LineCenterCalculation(viewModel as MutableFloatState, message as MutableFloatState, 1)
                        composer.updateRememberedValue(remembered)
                    }
                    // The remembered value is trusted to be the Function1 stored above, because
                    // this slot holds nothing else.
                    val calculation = remembered as Function1<Any?, Any?>
                    composer.endReplaceableGroup()
                    // The calculation is handed to AlignmentLinesLayout, and the resulting layout
                    // modifier goes on the box below, so the box carries the two line-center
                    // entries.
                    val layoutModifier = modifier.layout(AlignmentLinesLayout(calculation))
                    composer.startReplaceableGroup(733328855)
                    // The box places its children at the vertical center of its start edge. The
                    // false argument is passed through as given.
                    val measurePolicy = y.BoxPolicy.rememberBoxMeasurePolicy(Alignment.CenterStart, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    // The key hash and the composition locals are read before the node is started,
                    // so they belong to the enclosing group rather than to the new node.
                    val hash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val constructor = UiNodeCallbacks.nodeFactory
                    // The materializer is built from layoutModifier and applied to the node when
                    // startContent runs at the content step.
                    val boxContent = MaterializerBridge.modifierMaterializerOf(layoutModifier)
                    // Requires composer.applier to be an Applier. Otherwise invalidApplier() is
                    // called, and if that returns, a NullPointerException is thrown.
                    if (composer.applier !is Applier<*>) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    // A new node is created only while the composer is inserting. On later passes,
                    // useNode picks up the node already in the tree, so its state carries over.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy and the locals are pushed onto the node through
                    // updaterSet on every pass, not just when it is created.
                    ComposeRuntime.updaterSet(UiNodeCallbacks.setMeasurePolicy, composer, measurePolicy)
                    ComposeRuntime.updaterSet(UiNodeCallbacks.setCompositionLocals, composer, locals)
                    val setHash = UiNodeCallbacks.setCompositeKeyHash
                    // ComposeGroups.updateCompositeKeyHash runs only when composer.inserting is true or
                    // composer.rememberedValue() differs from hash. An unchanged hash skips it.
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        ComposeGroups.updateCompositeKeyHash(hash, composer, hash, setHash)
                    }
                    // The box content starts here. The inner text field lambda is then invoked
                    // with the composer and 0, so it is drawn as a child of the box, above any
                    // placeholder drawn earlier.
                    ComposeGroups.startContent(0, boxContent, SkippableUpdater<Any?>(composer), composer, 2058660585)
                    (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    composer.endReplaceableGroup()
                    // endNode closes the node begun with startReusableNode and must come after the
                    // content, so the text field attaches as a child of the box.
                    composer.endNode()
                    // These last two closes match the -1323940314 and 733328855 groups opened
                    // around the box.
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
            }

            1 -> {
                // In this kind, title holds BannerDimensions, subtitle the icon, navigationState
                // the BannerStyle, message the optional title text, content the message text, and
                // viewModel the optional close action.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val dimensions = title as BannerDimensions
                    // Only the outer row gets rowPadding. The inner layouts add their own spacing
                    // through textPadding and titleSpacing.
                    val rowModifier = modifier.padding(dimensions.rowPadding)
                    composer.startReplaceableGroup(693286680)
                    val rowArrangement = Arrangement.Start
                    val rowAlignment = Alignment.Top
                    // The outer row packs children from the start and aligns them to the top, so
                    // the icon lines up with the first text line rather than the center.
                    val rowPolicy = RowPolicy.rowMeasurePolicy(rowArrangement, rowAlignment, composer)
                    composer.startReplaceableGroup(-1323940314)
                    // The same order as the box in kind 0 applies to each of the four nested
                    // layouts: hash and locals first, then node start, updaters and content.
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val constructor = UiNodeCallbacks.nodeFactory
                    val rowContent = MaterializerBridge.modifierMaterializerOf(rowModifier)
                    // The check is made once and reused for all four nested layouts below, because
                    // composer.applier is not reassigned in this branch.
                    val validApplier = composer.applier is Applier<*>
                    if (!validApplier) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodeCallbacks.setMeasurePolicy
                    ComposeRuntime.updaterSet(setMeasurePolicy, composer, rowPolicy)
                    val setLocals = UiNodeCallbacks.setCompositionLocals
                    ComposeRuntime.updaterSet(setLocals, composer, rowLocals)
                    val setHash = UiNodeCallbacks.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        ComposeGroups.updateCompositeKeyHash(rowHash, composer, rowHash, setHash)
                    }
                    ComposeGroups.startContent(0, rowContent, SkippableUpdater<Any?>(composer), composer, 2058660585)
                    // The icon is the first child of the outer row, so it sits to the left of the
                    // text column.
                    val icon = subtitle as DecorativePainterItem
                    val painter = icon.painter
                    val style = navigationState as BannerStyle
                    // The icon tint is taken from the banner text style's color, so icon and text
                    // always share one color.
                    val tint = style.textStyle(composer).color
                    IconViews.icon(painter, icon.contentDescription, null, tint, composer, 8, 4)
                    composer.startReplaceableGroup(-483455358)
                    val columnArrangement = Arrangement.Top
                    val columnAlignment = Alignment.Start
                    // This column is the outer row's second child and holds the inner row. It has
                    // no modifier of its own.
                    val columnPolicy = ColumnPolicy.columnMeasurePolicy(columnArrangement, columnAlignment, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnContent = MaterializerBridge.modifierMaterializerOf(modifier)
                    if (!validApplier) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.updaterSet(setMeasurePolicy, composer, columnPolicy)
                    ComposeRuntime.updaterSet(setLocals, composer, columnLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        ComposeGroups.updateCompositeKeyHash(columnHash, composer, columnHash, setHash)
                    }
                    ComposeGroups.startContent(0, columnContent, SkippableUpdater<Any?>(composer), composer, 2058660585)
                    // The inner row fills the full width and spreads its children evenly, while
                    // keeping the outer row's top alignment.
                    val fillModifier = Modifier.fillMaxWidth()
                    val innerRowArrangement = Arrangement.SpaceEvenly
                    composer.startReplaceableGroup(693286680)
                    val innerRowPolicy = RowPolicy.rowMeasurePolicy(innerRowArrangement, rowAlignment, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val innerRowHash = composer.compoundKeyHash
                    val innerRowLocals = composer.currentCompositionLocalMap
                    val innerRowContent = MaterializerBridge.modifierMaterializerOf(fillModifier)
                    if (!validApplier) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.updaterSet(setMeasurePolicy, composer, innerRowPolicy)
                    ComposeRuntime.updaterSet(setLocals, composer, innerRowLocals)
                    if (composer.inserting || composer.rememberedValue() != innerRowHash) {
                        ComposeGroups.updateCompositeKeyHash(innerRowHash, composer, innerRowHash, setHash)
                    }
                    ComposeGroups.startContent(0, innerRowContent, SkippableUpdater<Any?>(composer), composer, 2058660585)
                    // The text column gets dimensions.textPadding and weight 1.0f, which sets it
                    // apart from the other columns.
                    val textColumnModifier =
                        with(RowScopeInstance) { modifier.padding(dimensions.textPadding).weight(1.0f) }
                    composer.startReplaceableGroup(-483455358)
                    // The text column reuses the top arrangement and start alignment of the
                    // enclosing column.
                    val textColumnPolicy = ColumnPolicy.columnMeasurePolicy(columnArrangement, columnAlignment, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val textColumnHash = composer.compoundKeyHash
                    val textColumnLocals = composer.currentCompositionLocalMap
                    val textColumnContent = MaterializerBridge.modifierMaterializerOf(textColumnModifier)
                    if (!validApplier) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.updaterSet(setMeasurePolicy, composer, textColumnPolicy)
                    ComposeRuntime.updaterSet(setLocals, composer, textColumnLocals)
                    if (composer.inserting || composer.rememberedValue() != textColumnHash) {
                        ComposeGroups.updateCompositeKeyHash(textColumnHash, composer, textColumnHash, setHash)
                    }
                    ComposeGroups.startContent(0, textColumnContent, SkippableUpdater<Any?>(composer), composer, 2058660585)
                    // This group wraps only the optional title, so its slot stays balanced whether
                    // or not message is null.
                    composer.startReplaceableGroup(-202931340)
                    // A null message skips both the title and its spacer.
                    val titleText = message as CharSequence?
                    if (titleText != null) {
                        // The title style is built from the emphasized font weight, then merged
                        // with the banner text style, then merged with a further TextStyle.
                        TextFieldHost.text(
                            titleText, null, null,
                            TextStyle(
                                fontWeight = composer.consume(ThemeLocals.LocalAppTypography).emphasized.fontWeight
                            )
                                .merge(style.textStyle(composer))
                                .merge(TextStyle(lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None))), null, 0,
                            false, 0, null, composer, 8, 502
                        )
                        // The spacer is added only after a title, so a banner without a title has
                        // no gap above the message.
                        y.SpacerCall.spacer(composer, modifier.height(dimensions.titleSpacing))
                    }
                    composer.endReplaceableGroup()
                    // The message uses the BODY variant, and its line height is trimmed at both
                    // ends, while the title keeps Trim.None. The message is drawn even when the
                    // title is absent.
                    val variant = TextVariant.BODY
                    val messageStyle = TextStyle(lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.Both))
                    TextFieldHost.text(
                        content as CharSequence?, null, variant, messageStyle, null, 0, false, 0, null, composer,
                        392, 498
                    )
                    ComposeGroups.endLayout(composer, false, true, false, false)
                    // This group wraps the close button area, which sits inside the inner row next
                    // to the text column.
                    composer.startReplaceableGroup(1013177465)
                    // The close button appears only when viewModel holds a non-null Function0.
                    val onClose = viewModel as Function0<Any?>?
                    if (onClose != null) {
                        // The painter is loaded only when a close action exists, so banners
                        // without one never look up the close icon.
                        val closePainter = N7.PainterResources.painterResource(R.drawable.icon_close, composer)
                        val buttonVariant = IconButtonVariant.PLAIN
                        composer.startReplaceableGroup(1013189998)
                        // Unlike the remembered calculation in kind 0, this remember is keyed: a
                        // different onClose instance rebuilds the click handler, so the button
                        // never calls an old action.
                        val changed = composer.changed(onClose)
                        var remembered = composer.rememberedValue()
                        if (changed || remembered == empty) {
                            // BannerLambdas type 0 wraps onClose and becomes the button's click
                            // handler.
                            remembered = BannerLambdas(onClose, 0)
                            composer.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as Function0<Any?>
                        composer.endReplaceableGroup()
                        // The button uses the content description "Close", the PLAIN variant and
                        // dimensions.closeButtonSize as its size.
                        ButtonViews.iconButton(
                            closePainter, "Close", null, buttonVariant, false, true, dimensions.closeButtonSize,
                            onClick, composer, 199736, 20
                        )
                    }
                    ComposeGroups.endLayout(composer, false, false, true, false)
                    composer.endReplaceableGroup()
                    // This group is opened and closed at once with nothing between the two calls.
                    composer.startReplaceableGroup(-1927171162)
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    ComposeGroups.endLayout(composer, true, false, false, false)
                    // This endNode closes the outer row's node, which was started first, so it
                    // comes after all nested layouts have been closed.
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
            }

            // This kind comes from the secondary constructor. content and title there are the
            // Function2 and Function3 arguments passed straight to the scaffold.
            2 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each slot uses a fixed key with composableLambda. Reusing a key for a
                    // different slot would mix up their stored state.
                    val header = composableLambda(composer, -188356037, true, HeaderLambdas(0, subtitle as HeaderModel?))
                    val body = composableLambda(
                        composer, -273165508, true,
                        NavigationLambdas(navigationState as NavigationModel?, 4, viewModel as Function2<Any?, Any?, Any?>?)
                    )
                    // The footer slot carries message as a MessageModel. ScreenLambdas type 4
                    // captures no field data.
                    val footer = composableLambda(composer, 613304548, true, MessageLambdas(0, message as MessageModel?))
                    val extra = composableLambda(composer, -442784450, true, ScreenLambdas(4))
                    // content and title go first, unwrapped, followed by the four wrapped slots in
                    // the order header, body, footer, extra.
                    ScreenViews.scaffold(
                        content as Function2<Any?, Any?, Any?>?, title as Function3<Any?, Any?, Any?, Any?>?, header, body, footer, extra, composer, 224640
                    )
                }
            }

            else -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // In this kind, title is the MainActivity, subtitle the MainViewModel,
                    // navigationState the DienstViewModel, viewModel the SettingsViewModel,
                    // message the bound-service flag and content the Settings.
                    val activity = title as MainActivity
                    val window: Window = activity.window
                    // The system bars are set from the activity's window before any screen content
                    // is drawn.
                    ScreenViews.systemBars(window, composer, 8)
                    // Status, connection, preferences and account are read from .value once per
                    // invocation. Only sessionState is passed through collectAsState.
                    val status = activity.state.statusState.value
                    val mainViewModel = activity.state
                    val list = DefaultValues.list
                    // The status content is drawn for every session state, above both the sign-in
                    // and home screens.
                    StatusViews.statusContent(status, mainViewModel.statusActions, composer, 72)
                    // sessionState is read through the State returned by
                    // ComposeRuntime.collectAsState, and its value chooses between sign-in and
                    // home.
                    val session = ComposeRuntime.collectAsState((subtitle as MainViewModel).sessionState, composer)
                    composer.startReplaceableGroup(1061580683)
                    // Anything other than a SignedIn session shows the sign-in screen, with signIn
                    // bound to the MainViewModel in subtitle.
                    if (session.value !is SignedIn) {
                        // The sign-in action is a reference to MainViewModel.signIn on the
                        // subtitle instance, with no arguments.
                        SignInScreen.signInScreen(
                            MainFunctionReference(
                                0, subtitle, MainViewModel::class.java, "signIn", "signIn()V", 0, 0
                            ),
                            composer, 0
                        )
                        // Both branches close the 1061580683 group exactly once, after sign-in
                        // in this one and before the home content in the other.
                        composer.endReplaceableGroup()
                    } else {
                        composer.endReplaceableGroup()
                        val connection = activity.state.settingsState.value
                        // Binding takes an Intent and unbinding takes no argument. Both are
                        // references to methods on this activity, so the home screen can start or
                        // stop the service binding without holding the activity.
                        val bindToService = IntentFunctionReference(
                            1, activity, MainActivity::class.java, "onBindToService",
                            "onBindToService(Landroid/content/Intent;)V", 0, 1
                        )
                        val unbindFromService = MainFunctionReference(
                            0, activity, MainActivity::class.java, "onUnbindToService",
                            "onUnbindToService()V", 0, 1
                        )
                        // message must be a MutableState holding a Boolean. The same holder is
                        // handed to the toggle so it can be changed from there.
                        val serviceBound = message as MutableState<Any?>
                        val bound = serviceBound.value as Boolean
                        // The toggle gets the Settings from content and the same serviceBound
                        // holder, so a change made through it is seen as bound on the next pass.
                        val toggle = ConnectionLambdas(content as Settings, 1, serviceBound)
                        // Sign-out is a reference to MainViewModel.signOut on the same subtitle
                        // instance that sign-in uses.
                        val signOut = MainFunctionReference(
                            0, subtitle, MainViewModel::class.java, "signOut", "signOut()V", 0, 2
                        )
                        val preferences = activity.state.preferencesState.value
                        val account = activity.state.uiState.value.account
                        // The home screen gets the MainViewModel, both view models, the settings,
                        // the service callbacks and bound flag, the toggle, sign-out, the
                        // preferences and the account from uiState.
                        HomeScreen.homeScreen(
                            subtitle, navigationState as DienstViewModel, viewModel as SettingsViewModel, connection,
                            bindToService, unbindFromService, bound, toggle, signOut, preferences, account,
                            composer, 1073746504, 8
                        )
                        // The expired-authentication handler is composed only on the signed-in
                        // path, after the home screen, using the handler and authentication
                        // service from the activity's dependencies.
                        val container = activity.dependencies
                        ComposableCall.run(composer, 0) {
                            ExpiredAuthenticationHandler(container.expiredAuthenticationHandler, container.authenticationService)
                        }
                    }
                }
            }
        }
        // The single return point gives Unit whether the kind drew content or skipped.
        return unit
    }
}
