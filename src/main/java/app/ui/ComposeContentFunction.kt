/*
 * Renders one of nine numbered Compose content blocks, or a fallback toolbar block, chosen by the
 * integer kind set at construction. invoke casts its first argument to a Composer and its second
 * to an Int change mask, and each branch first decides whether it may skip. A layout branch emits
 * its node by hand: it opens a replaceable group, builds a measure policy, creates or reuses a
 * node, pushes the policy, composition locals and compound key hash into that node through
 * Updater, runs its children, and then closes its groups in reverse order. The subject and
 * captured fields carry each branch's inputs and are cast to the types that branch expects. A
 * mismatched pairing of kind and arguments therefore fails with ClassCastException only when
 * invoke runs, not at construction.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import accessibility.RowSemantics
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import bridge.erased
import callbacks.Callbacks
import androidx.compose.ui.draw.clip
import di.StartupEffect
import dienstvm.DienstViewModelFactory
import androidx.lifecycle.viewmodel.CreationExtras
import factory.MainViewModelFactory
import helpers.ComposeHelpers
import icon.IconItem
import icon.Icons
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.foundation.layout.Arrangement
import list.ListKey
import list.ListScope
import list.ListStyle
import theme.ThemeLocals
import main.MainViewModel
import main.NavigationAction
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import nl.ns.mijnvertrektijd.MainActivity
import node.ComposeGroups
import node.UiNodeCallbacks
import picker.SelectionHandler
import settings.SettingsViewModel
import androidx.compose.runtime.Applier
import runtime.CompiledLibrary
import androidx.compose.runtime.Composer
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import app.ui2.ScreenContent
import screens.TextItem
import app.dienst2.DienstViewModel
import app.dienst2.SearchStatus
import androidx.compose.ui.semantics.semantics
import settings.Settings
import androidx.compose.foundation.shape.CircleShape
import style.IconStyle
import text.Texts
import theme.Themes
import app.ui.compose.ToggleProperties
import toolbar.Toolbars
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import viewmodels.PreferencesViewModelFactory
import widgets.Headers
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.EmptyCoroutineContext
import nl.ns.mijnvertrektijd.R

/**
 * Composable content blocks; [kind] selects which one is rendered.
 */
class ComposeContentFunction : Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke: values 0 to 8 select the numbered branches, and any other value,
     * such as 9 or -1, falls to the toolbar branch.
     */
    @JvmField val kind: Int
    /**
     * The type depends on kind: a three-argument content lambda for 0, 3 and 6, a State of Dp for
     * 1, a TextItem for 2, a two-argument lambda for 4, an IconStyle for 5, Settings for 7, a
     * one-argument callback for 8 and a NavController otherwise; subject is paired with it in the
     * same way.
     */
    @JvmField val captured: Any?
    @JvmField val subject: Any?

    constructor(captured: Function3<*, *, *, *>, subject: IconStyle) {
        // Fixes kind to 6, the row branch, which later invokes captured with subject as the
        // lambda's first argument.
        kind = 6
        this.captured = captured
        this.subject = subject
    }

    /**
     * Takes subject first and captured last, the reverse of the field order, and checks nothing; a
     * wrong type only surfaces when invoke casts it.
     */
    constructor(subject: Any?, kind: Int, captured: Any?) {
        this.kind = kind
        this.subject = subject
        this.captured = captured
    }

    /**
     * Always returns Unit; all output is emitted into the composer as side effects, so the return
     * value carries no data.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        // Any composerArg that is not a Composer throws ClassCastException before any group is
        // opened.
        val composer = composerArg as Composer
        // Any Number is accepted and truncated by toInt, so a Long mask keeps only its low 32
        // bits.
        val changed = (changedArg as Number).toInt()
        when (kind) {
            0 -> {
                // Skips only when the masked bits equal exactly 2 and the composer allows
                // skipping. For example, changed = 2 gives 2 and 0xB = 2, so the block skips;
                // changed = 3 or changed = 0 gives 3 or 0, so the block composes. Every branch
                // below repeats this same test.
                if ((changed and 0xB) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each startReplaceableGroup here is matched by an end inside the two
                    // endLayout calls at the bottom, so adding an early return between them would
                    // leave groups open.
                    composer.startReplaceableGroup(-483455358)
                    // The column stacks its children from the top with no spacing and aligns them
                    // to the start edge.
                    val columnPolicy = CompiledLibrary.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    // The hash and locals are read before the node starts, so they describe this
                    // position in the composition rather than the new node's contents.
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val nodeFactory = UiNodeCallbacks.nodeFactory
                    // Built from the bare Modifier, so the column itself has no size, padding or
                    // semantics of its own.
                    val columnMaterializer = CompiledLibrary.modifierMaterializerOf(Modifier)
                    // Computed once and reused for the nested row below, because both nodes go
                    // into the same composer's applier.
                    val hasApplier = composer.applier is Applier<*>
                    if (!hasApplier) {
                        invalidApplier()
                    }
                    // A node is created only while the composer is inserting new content; on
                    // recomposition the existing node is reused instead.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodeCallbacks.setMeasurePolicy
                    // Updater.set writes into the node only when inserting or when the value
                    // differs from the last one, so an unchanged policy causes no work.
                    Updater<Any?>(composer).set(columnPolicy, setMeasurePolicy)
                    val setCompositionLocals = UiNodeCallbacks.setCompositionLocals
                    Updater<Any?>(composer).set(columnLocals, setCompositionLocals)
                    val setCompositeKeyHash = UiNodeCallbacks.setCompositeKeyHash
                    // The hash is written on insertion, or when the remembered value no longer
                    // matches, for example after the block moves to another position.
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        ComposeGroups.updateCompositeKeyHash(columnHash, composer, columnHash, setCompositeKeyHash)
                    }
                    ComposeGroups.startContent(0, columnMaterializer, SkippableUpdater<Any?>(composer), composer, 2058660585)
                    // The header is emitted as the column's first child, above the row.
                    Headers.Header(null, null, composer, 0, 3)
                    val fill = Modifier.fillMaxWidth()
                    // Any subject other than a LayoutState throws here; its size sets the row's
                    // fixed height.
                    val layoutState = subject as LayoutState
                    val rowModifier =
                        fill.height(layoutState.size)
                            .semantics(false, RowSemantics.properties)
                    // SpaceBetween places the first and last children at opposite edges and
                    // spreads any remaining space between children.
                    val rowArrangement = Arrangement.SpaceBetween
                    composer.startReplaceableGroup(693286680)
                    val rowPolicy = CompiledLibrary.rowMeasurePolicy(rowArrangement, Alignment.Top, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterializer = CompiledLibrary.modifierMaterializerOf(rowModifier)
                    if (!hasApplier) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<Any?>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<Any?>(composer).set(rowLocals, setCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        ComposeGroups.updateCompositeKeyHash(rowHash, composer, rowHash, setCompositeKeyHash)
                    }
                    ComposeGroups.startContent(0, rowMaterializer, SkippableUpdater<Any?>(composer), composer, 2058660585)
                    // The LayoutScope is remembered against layoutState. It is rebuilt on the
                    // first composition, or when composer.changed reports a different state;
                    // otherwise the same scope object is handed to captured on every pass.
                    composer.startReplaceableGroup(1991676889)
                    val stateChanged = composer.changed(layoutState)
                    var remembered = composer.rememberedValue()
                    if (stateChanged || remembered == Composer.Empty) {
                        remembered = LayoutScope(layoutState)
                        composer.updateRememberedValue(remembered)
                    }
                    val layoutScope = remembered as LayoutScope
                    composer.endReplaceableGroup()
                    (captured as Function3<Any?, Any?, Any?, Any?>).invoke(layoutScope, composer, 0)
                    // The first call closes the row and the second closes the column; dropping
                    // either call leaves the outer column's groups unbalanced.
                    ComposeGroups.endLayout(composer, false, true, false, false)
                    ComposeGroups.endLayout(composer, false, true, false, false)
                }
            }

            1 -> {
                if ((changed and 0xB) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Any subject other than a ToggleProperties throws; it supplies the track
                    // padding and width and the knob's size and colour.
                    val toggleProperties = subject as ToggleProperties
                    val trackModifier =
                        Modifier.padding(vertical = toggleProperties.verticalPadding)
                            .width(toggleProperties.indicatorWidth)
                    composer.startReplaceableGroup(733328855)
                    // The box aligns its children to the top-start corner and does not pass its
                    // minimum constraints down to them.
                    val boxPolicy = CompiledLibrary.rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val nodeFactory = UiNodeCallbacks.nodeFactory
                    val boxMaterializer = CompiledLibrary.modifierMaterializerOf(trackModifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<Any?>(composer).set(boxPolicy, UiNodeCallbacks.setMeasurePolicy)
                    Updater<Any?>(composer).set(boxLocals, UiNodeCallbacks.setCompositionLocals)
                    val setCompositeKeyHash = UiNodeCallbacks.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        ComposeGroups.updateCompositeKeyHash(boxHash, composer, boxHash, setCompositeKeyHash)
                    }
                    ComposeGroups.startContent(0, boxMaterializer, SkippableUpdater<Any?>(composer), composer, 2058660585)
                    // The knob starts at the box's vertical centre on the start edge and is
                    // shifted right by the Dp held in captured. With an offset of 0.dp it sits
                    // against the start edge. Reading the State's value during composition makes
                    // this block recompose when that value changes, so the knob moves.
                    val thumbModifier =
                        with(BoxScopeInstance) { Modifier.align(Alignment.CenterStart) }
                            .offset(x = (captured as State<*>).value as Dp)
                            .size(toggleProperties.knobSize)
                    // One shape is used for both the background and the clip, so the painted
                    // circle and the clipped area match.
                    val thumbShape = CircleShape
                    CompiledLibrary.box(
                        thumbModifier.background(toggleProperties.knobColor, thumbShape)
                            .clip(thumbShape),
                        composer,
                        0,
                    )
                    // These four ends close, in reverse, what was opened above. endNode closes
                    // the reusable node, and the endReplaceableGroup calls close the replaceable
                    // groups around it.
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
            }

            2 -> {
                if ((changed and 0xB) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // captured must be a TextItem and subject a String; only the style is taken
                    // from the TextItem, and the text comes from subject.
                    val textStyle = (captured as TextItem).style
                    Texts.Text(subject as String, null, null, textStyle, null, 0, false, 0, null, composer, 0, 502)
                }
            }

            3 -> {
                if ((changed and 0xB) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // spacedBy inserts the spacing only between children. For example, three
                    // children with 8.dp spacing get two 8.dp gaps and no gap at the ends.
                    val spacing = (subject as ListStyle).spacing
                    val spacedArrangement = Arrangement.spacedBy(spacing)
                    composer.startReplaceableGroup(-483455358)
                    val columnPolicy = CompiledLibrary.columnMeasurePolicy(spacedArrangement, Alignment.Start, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val nodeFactory = UiNodeCallbacks.nodeFactory
                    val columnMaterializer = CompiledLibrary.modifierMaterializerOf(Modifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<Any?>(composer).set(columnPolicy, UiNodeCallbacks.setMeasurePolicy)
                    Updater<Any?>(composer).set(columnLocals, UiNodeCallbacks.setCompositionLocals)
                    val setCompositeKeyHash = UiNodeCallbacks.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        ComposeGroups.updateCompositeKeyHash(columnHash, composer, columnHash, setCompositeKeyHash)
                    }
                    // The materializer is invoked directly here, and the replaceable group opened
                    // next wraps the remembered scope and the list content.
                    columnMaterializer.invoke(SkippableUpdater<Any?>(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    // The ListScope is remembered against a fresh ListKey(12). The first
                    // composition creates the scope, and later passes keep it unless
                    // composer.changed reports the key differs from the stored one.
                    val listKey = ListKey(12)
                    composer.startReplaceableGroup(1759695132)
                    val keyChanged = composer.changed(listKey)
                    var remembered = composer.rememberedValue()
                    if (keyChanged || remembered == Composer.Empty) {
                        remembered = ListScope()
                        composer.updateRememberedValue(remembered)
                    }
                    val listScope = remembered as ListScope
                    composer.endReplaceableGroup()
                    (captured as Function3<Any?, Any?, Any?, Any?>).invoke(listScope, composer, 0)
                    // A single endLayout is enough here, because this branch opens only one layout
                    // node, unlike the nested column and row in branch 0.
                    ComposeGroups.endLayout(composer, false, true, false, false)
                }
            }

            4 -> {
                if ((changed and 0xB) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A null subject skips the ScreenLocals lookup entirely, and the content
                    // renders straight away.
                    if ((subject as ScreenConfig?) != null) {
                        val local = ScreenLocals.current
                        if (local != null) {
                            // A non-null provided value can never have the expected type.
                            if (local.value != null) {
                                throw ClassCastException()
                            }
                        }
                    }
                    // captured must be a two-argument composable; it is passed to the scaffold as
                    // its content.
                    ScreenScaffold.Content(null, captured as Function2<Any?, Any?, Any?>, composer, 0, 1)
                }
            }

            5 -> {
                if ((changed and 0xB) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The painter comes from subject and the tint and size from captured, and the
                    // icon gets no content description.
                    val painter = (subject as IconItem).painter
                    val iconStyle = captured as IconStyle
                    val tint = iconStyle.tint
                    Icons.Icon(
                        painter,
                        null,
                        Modifier.size(iconStyle.size),
                        tint,
                        composer,
                        56,
                        0,
                    )
                }
            }

            6 -> {
                if ((changed and 0xB) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The row packs its children at the start edge and centres them vertically,
                    // with no modifier on the row itself.
                    val verticalAlignment = Alignment.CenterVertically
                    composer.startReplaceableGroup(693286680)
                    val rowPolicy = CompiledLibrary.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val nodeFactory = UiNodeCallbacks.nodeFactory
                    val rowMaterializer = CompiledLibrary.modifierMaterializerOf(Modifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<Any?>(composer).set(rowPolicy, UiNodeCallbacks.setMeasurePolicy)
                    Updater<Any?>(composer).set(rowLocals, UiNodeCallbacks.setCompositionLocals)
                    val setCompositeKeyHash = UiNodeCallbacks.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        ComposeGroups.updateCompositeKeyHash(rowHash, composer, rowHash, setCompositeKeyHash)
                    }
                    ComposeGroups.startContent(0, rowMaterializer, SkippableUpdater<Any?>(composer), composer, 2058660585)
                    (captured as Function3<Any?, Any?, Any?, Any?>).invoke(subject as IconStyle, composer, 0)
                    // Closes the single row opened above; the lambda's children are emitted
                    // between the node start and this call.
                    ComposeGroups.endLayout(composer, false, true, false, false)
                }
            }

            7 -> {
                if ((changed and 0xB) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Remembered with no key, so the preference "DarkMode" is read only on the
                    // first composition, defaulting to false. Later writes to the preferences do
                    // not reset it; the theme follows only this MutableState, which is passed down
                    // to ScreenContent.
                    composer.startReplaceableGroup(-2102877105)
                    var remembered = composer.rememberedValue()
                    if (remembered == Composer.Empty) {
                        remembered =
                            mutableStateOf(
                                (captured as Settings).preferences.getBoolean("DarkMode", false),
                                structuralEqualityPolicy(),
                            )
                        composer.updateRememberedValue(remembered)
                    }
                    val darkModeState = remembered as MutableState<*>
                    composer.endReplaceableGroup()
                    // Any subject other than a MainActivity throws; all three view models draw
                    // their loggers and services from its dependencies.
                    val activity = subject as MainActivity

                    val mainLogger = activity.dependencies.featureLoggingFactory.getLogger(MainViewModel::class.java)
                    val authenticationService = activity.dependencies.authenticationService
                    // The factory's fields are all assigned before it is handed to the lookup
                    // below. All three factories here are rebuilt on every recomposition of this
                    // block.
                    val mainFactory = MainViewModelFactory()
                    mainFactory.logger = mainLogger
                    mainFactory.authenticationService = authenticationService
                    composer.startReplaceableGroup(1729797275)
                    // Throws IllegalStateException when no owner is provided through
                    // LocalViewModelStoreOwner; the same check guards each of the three lookups.
                    val mainOwner =
                        CompiledLibrary.currentViewModelStoreOwner(composer, 0)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    // Owners that supply default creation extras pass them on; any other owner
                    // gets CreationExtras.Empty.
                    val mainExtras =
                        if (mainOwner is HasDefaultViewModelProviderFactory) {
                            mainOwner.defaultViewModelCreationExtras
                        } else {
                            CreationExtras.Empty
                        }
                    val mainModel = ComposeHelpers.viewModel(MainViewModel::class.java, mainOwner, mainFactory, mainExtras, composer)
                    composer.endReplaceableGroup()
                    val mainViewModel = mainModel as MainViewModel

                    val dienstLogger = activity.dependencies.featureLoggingFactory.getLogger(DienstViewModel::class.java)
                    val dienstService = activity.dependencies.dienstService.value
                    val opgezochteDienstService = activity.dependencies.opgezochteDienstService.value
                    val dienstContainer = activity.dependencies
                    val dienstCache = activity.dependencies.dienstCache.value
                    val platformWearableService = activity.dependencies.platformWearableService.value
                    // A fresh Callbacks instance serves as the dienst model's dateTimeProvider.
                    val dienstCallbacks = Callbacks(17)
                    val eventLogger = dienstContainer.eventLogger
                    val dienstFactory = DienstViewModelFactory()
                    dienstFactory.logger = dienstLogger
                    dienstFactory.dienstService = dienstService
                    dienstFactory.opgezochteDienstService = opgezochteDienstService
                    dienstFactory.eventLogger = eventLogger
                    dienstFactory.dienstCache = dienstCache
                    dienstFactory.platformWearableService = platformWearableService
                    dienstFactory.dateTimeProvider = dienstCallbacks
                    // Reuses the first lookup's group key; the three sibling groups are told apart
                    // by their order, so reordering them changes which remembered slots each group
                    // meets.
                    composer.startReplaceableGroup(1729797275)
                    val dienstOwner =
                        CompiledLibrary.currentViewModelStoreOwner(composer, 0)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val dienstExtras =
                        if (dienstOwner is HasDefaultViewModelProviderFactory) {
                            dienstOwner.defaultViewModelCreationExtras
                        } else {
                            CreationExtras.Empty
                        }
                    val dienstModel = ComposeHelpers.viewModel(DienstViewModel::class.java, dienstOwner, dienstFactory, dienstExtras, composer)
                    composer.endReplaceableGroup()
                    val dienstViewModel = dienstModel as DienstViewModel

                    val container = activity.dependencies
                    val settings = activity.dependencies.settings.value
                    val displayUpdater = activity.dependencies.displayUpdater
                    val preferencesEventLogger = container.eventLogger
                    // Unlike the other two factories, this one receives its inputs through the
                    // constructor rather than through assigned fields.
                    val preferencesFactory = PreferencesViewModelFactory(preferencesEventLogger, settings, displayUpdater)
                    composer.startReplaceableGroup(1729797275)
                    val preferencesOwner =
                        CompiledLibrary.currentViewModelStoreOwner(composer, 0)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val preferencesExtras =
                        if (preferencesOwner is HasDefaultViewModelProviderFactory) {
                            preferencesOwner.defaultViewModelCreationExtras
                        } else {
                            CreationExtras.Empty
                        }
                    val preferencesModel =
                        ComposeHelpers.viewModel(
                            SettingsViewModel::class.java,
                            preferencesOwner,
                            preferencesFactory,
                            preferencesExtras,
                            composer,
                        )
                    composer.endReplaceableGroup()
                    val preferencesViewModel = preferencesModel as SettingsViewModel

                    // Keyed on Unit, so the key never differs between recompositions; the effect
                    // is handed the main view model.
                    CompiledLibrary.launchedEffect(Unit, erased(StartupEffect(mainViewModel, null)), composer, 0)
                    // Reading the value here subscribes the block, so toggling darkModeState
                    // recomposes the theme with the new flag.
                    val darkTheme = darkModeState.value as Boolean
                    // The theme wraps ScreenContent, which receives the activity, all three view
                    // models, the dark-mode state and the same Settings object used to seed that
                    // state.
                    Themes.AppTheme(
                        darkTheme,
                        composableLambda(
                            composer,
                            1352009343,
                            true,
                            ScreenContent(
                                activity,
                                mainViewModel,
                                dienstViewModel,
                                preferencesViewModel,
                                darkModeState,
                                captured as Settings,
                                3,
                            ),
                        ),
                        composer,
                        48,
                        0,
                    )
                }
            }

            8 -> {
                if ((changed and 0xB) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The gap is the base spacing token from the current theme locals.
                    ComposeHelpers.VerticalGap(
                        composer.consume(ThemeLocals.LocalSpacing).scale.spacing4,
                        null,
                        composer,
                        0,
                        2,
                    )
                    // Any subject other than a SearchStatus throws. Names keep the order of the
                    // results: with results A and B and B selected, the picker gets ["A", "B"]
                    // with "B" chosen.
                    val searchStatus = subject as SearchStatus
                    val names = searchStatus.results().map { it.displayName }
                    val selected = searchStatus.selected()
                    // When nothing is selected, selectedName is null and the picker starts with no
                    // choice.
                    val selectedName = selected?.displayName
                    val onSelect = captured as Function1<Any?, Any?>
                    // The handler pairs the caller's callback with the same SearchStatus the names
                    // were read from; the title comes from the choose_watch string resource.
                    ComposeHelpers.OptionPicker(
                        names,
                        selectedName,
                        SelectionHandler(onSelect, searchStatus),
                        CompiledLibrary.stringResource(R.string.choose_watch, composer, 0),
                        null,
                        composer,
                        8,
                        16,
                    )
                }
            }

            else -> {
                if ((changed and 0xB) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // subject must be a DienstViewModel; its state is observed here so the bar
                    // recomposes when that state changes.
                    val searchState = Toolbars.observe((subject as DienstViewModel).state, composer).value
                    val navController = captured as NavController
                    // The flow is collected with null as its initial value, so on the first frame
                    // route is null and the bar shows the app name with no back action.
                    val backStackEntry =
                        CompiledLibrary.collectAsState(navController.currentBackStackEntryFlow, null, EmptyCoroutineContext, composer, 0, 0)
                            .value as NavBackStackEntry?
                    val route = backStackEntry?.destination?.route
                    // Only the exact route "meer/tgv" gets a back action and the tgv title; any
                    // other route, including null, falls to the app name.
                    val backAction = if (route == "meer/tgv") NavigationAction(navController, 0) else null
                    val title: String
                    if (route == "meer/tgv") {
                        // Each title sits in its own replaceable group with a distinct key, so
                        // switching routes swaps one group for the other rather than reusing it.
                        composer.startReplaceableGroup(1756447009)
                        title = CompiledLibrary.stringResource(R.string.tgv_proef_title, composer, 0)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(1756539544)
                        title = CompiledLibrary.stringResource(R.string.app_name, composer, 0)
                        composer.endReplaceableGroup()
                    }
                    // True only when the observed state is a SearchStatus; any other state,
                    // including null, passes false.
                    val hasResults = searchState is SearchStatus
                    val dienstViewModel = subject as DienstViewModel
                    // The refreshing flag is observed separately from the search state, and
                    // refresh is passed as a reference bound to this view model.
                    Toolbars.TopBar(
                        hasResults,
                        Toolbars.observe(dienstViewModel.refreshing, composer).value,
                        dienstViewModel::refresh,
                        backAction,
                        title,
                        composer,
                        0,
                        0,
                    )
                }
            }
        }
        // Every branch, including the skipped ones, reaches this single return.
        return Unit
    }
}
