// The Dienst tab's screens (DienstRoute and the screens it shows) and the departure-time helpers
// of the merged DienstUtils; its library members are in src/unbuilt/java/app/dienst/util/DienstUtils.kt.
// The screens take the module-internal view states Running and DienstZoeken (hence the Suppress).
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package app.dienst.util

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.wearable.Node
import designsystem.button.Button
import designsystem.button.ButtonVariant
import app.ui.icon.DecorativePainterItem
import designsystem.divider.Divider
import designsystem.form.Card
import designsystem.form.DateField
import designsystem.form.ErrorField
import designsystem.form.InputField
import designsystem.indicator.CircularProgressIndicator
import designsystem.indicator.bodyTextStyle
import designsystem.layout.HorizontalSpacer
import designsystem.layout.VerticalSpacer
import designsystem.layout.boldTextStyle
import designsystem.notification.NotificationCard
import designsystem.notificationtype.NotificationType
import designsystem.spacing.spacingSizes
import designsystem.text.Text
import designsystem.theme.LocalColors
import designsystem.theme.LocalSpacing
import designsystem.theme.LocalTypography
import designsystem.theme.fontSizes
import app.dienst2.DienstViewModel
import app.dienst2.DienstZoeken
import dienst.Loading
import app.dienst2.Running
import app.dienst2.SearchState
import app.dienst2.SearchStatus
import dienst.WearableSelector
import app.dienst2.ActiveDienst
import domain.dienst.Dienst
import java.time.LocalDate
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.SharedFlow
import domain.dienst.Dienstsleutel
import briberia.HasVertrekPerron
import briberia.HasVertrektijd
import briberia.VertrekSignaal
import nl.ns.mijnvertrektijd.R

abstract class DienstUtils {
    companion object {
        /**
         * Builds a VertrekSignaal from three offsets counted back from departure.plannedTime,
         * passed in the order 60, 42 and 45 seconds. For a plannedTime of 10:00:00 the arguments
         * are 09:59:00, 09:59:18 and 09:59:15. Only plannedTime is read, so a delay in the
         * expected time does not move these instants.
         */
        @JvmStatic
        fun computeRetryTimes(stop: HasVertrekPerron): VertrekSignaal =
            VertrekSignaal(
                stop.departure.plannedTime.minusSeconds(60),
                stop.departure.plannedTime.minusSeconds(42),
                stop.departure.plannedTime.minusSeconds(45),
            )

        /**
         * Unlike the retry times, this counts from departure.expectedTime. An expected time of
         * 10:02:00 gives 10:02:55, so a delayed departure also pushes the expiry later by the same
         * amount.
         */
        @JvmStatic
        fun computeExpiryTime(stop: HasVertrektijd): OffsetDateTime =
            stop.departure.expectedTime.plusSeconds(55)

        /**
         * Emits the heading column, a spacer and a button straight into the caller's layout. It
         * relies on the parent, the Column in SynchronisationScreen, to stack these vertically.
         */
        @JvmStatic
        @Composable
        fun ActiveDienstScreen(
            activeDienst: Dienst,
            onSyncActiveDienst: () -> Unit,
            onShowErrors: () -> Unit,
        ) {
            Column(modifier = Modifier.testTag("dienst_activeDienst")) {
                Text(
                    text = stringResource(R.string.dienst_active_title),
                    style =
                        TextStyle(color = LocalColors.current.text.heading.color)
                            .merge(TextStyle(fontSize = fontSizes().heading))
                            .merge(TextStyle(fontWeight = LocalTypography.current.weights.bold)),
                )
                VerticalSpacer(LocalSpacing.current.sizes.xs)
                Text(text = activeDienst.label())
            }
            VerticalSpacer(LocalSpacing.current.sizes.xxl)
            // The click lambda is remembered on both callbacks, so the Button gets the same
            // onClick instance across recompositions until either callback changes.
            Button(
                text = stringResource(R.string.dienst_send_to_watch),
                onClick =
                    remember(onShowErrors, onSyncActiveDienst) {
                        {
                            // Raising the error flag comes first, so the watch field in
                            // SynchronisationScreen shows its error when no node is selected; the
                            // sync request is issued right after.
                            onShowErrors()
                            onSyncActiveDienst()
                        }
                    },
            )
        }

        /**
         * The label pair sits on the left and a compact secondary stop button on the right, pushed
         * to opposite edges by SpaceBetween. The background modifier comes before padding, so the
         * tint also covers the padded area.
         */
        @JvmStatic
        @Composable
        fun RunningDienstHeader(
            dienstName: String,
            onStop: () -> Unit,
        ) {
            Row(
                modifier =
                    Modifier
                        .background(LocalColors.current.background.subtle.primary.value)
                        .fillMaxWidth()
                        .padding(LocalSpacing.current.sizes.l),
                horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column {
                    Text(
                        text = stringResource(R.string.dienst_running_label),
                        style = bodyTextStyle().merge(boldTextStyle()),
                    )
                    Text(
                        text = dienstName,
                        style =
                            bodyTextStyle()
                                .merge(boldTextStyle())
                                .merge(TextStyle(fontWeight = LocalTypography.current.weights.bold)),
                    )
                }
                // Wrapping onStop in a remembered lambda keyed on onStop keeps the Button's
                // onClick identity stable until the caller passes a different onStop.
                Button(
                    text = stringResource(R.string.dienst_stop),
                    variant = ButtonVariant.Secondary,
                    fullWidth = false,
                    onClick = remember(onStop) { { onStop() } },
                )
            }
        }

        /**
         * Reads nothing from the view model itself: state, event flows and callbacks all arrive as
         * parameters from DienstRoute. Its only side effects are the two collectors below.
         */
        @JvmStatic
        @Composable
        fun DienstScreen(
            viewState: SearchStatus,
            snackbarHostState: SnackbarHostState,
            startSynchronisationEvents: SharedFlow<Unit>,
            errorToastEvents: SharedFlow<String>,
            onBindToService: (Context) -> Unit,
            onUnbindToService: () -> Unit,
            onSelectWearable: (Node) -> Unit,
            onStopSynchronisation: () -> Unit,
            onSyncActiveDienst: () -> Unit,
            onSyncOpgezochteDienst: (Dienstsleutel) -> Unit,
        ) {
            val context = LocalContext.current
            // Keyed on Unit, this collector starts once when DienstScreen enters composition and
            // is cancelled when it leaves. It keeps the Context and onBindToService captured at
            // that first composition, because later recompositions do not restart the effect.
            LaunchedEffect(Unit) {
                startSynchronisationEvents.collect { onBindToService(context) }
            }
            // This is a separate effect because showSnackbar suspends until the snackbar is
            // dismissed or times out. In one shared collector, a waiting snackbar would hold up
            // binding. Here each message is taken only after the previous snackbar is gone.
            LaunchedEffect(Unit) {
                errorToastEvents.collect { message -> snackbarHostState.showSnackbar(message) }
            }
            // Picks one screen per state. Running gets the running screen with the unbind and stop
            // callbacks, any SearchState gets the watch picker and dienst form, and Loading gets
            // the spinner.
            when (viewState) {
                is Running -> RunningDienstScreen(viewState, onUnbindToService, onStopSynchronisation)
                is SearchState ->
                    SynchronisationScreen(
                        viewState,
                        onSelectWearable,
                        onSyncActiveDienst,
                        onSyncOpgezochteDienst,
                    )
                // Loading is matched by equality rather than with is, so it is compared as a
                // single value.
                Loading -> LoadingScreen()
            }
        }

        /**
         * Connects DienstViewModel to DienstScreen. The service bind and unbind callbacks and the
         * snackbar host come from the caller; everything else comes from viewModel, passed as
         * method references so DienstScreen never sees the view model.
         */
        @JvmStatic
        @Composable
        fun DienstRoute(
            viewModel: DienstViewModel,
            onBindToService: (Context) -> Unit,
            onUnbindToService: () -> Unit,
            snackbarHostState: SnackbarHostState,
        ) {
            // collectAsStateWithLifecycle collects viewState only while the lifecycle is at least
            // STARTED. Each new SearchStatus it emits recomposes DienstScreen with that state.
            val uiState: SearchStatus by viewModel.viewState.collectAsStateWithLifecycle()

            DienstScreen(
                viewState = uiState,
                snackbarHostState = snackbarHostState,
                startSynchronisationEvents = viewModel.startSynchronisationEvents,
                errorToastEvents = viewModel.errorToastEvents,
                onBindToService = onBindToService,
                onUnbindToService = onUnbindToService,
                onSelectWearable = viewModel::selectWearable,
                onStopSynchronisation = viewModel::stopSynchronisation,
                onSyncActiveDienst = viewModel::syncActiveDienst,
                onSyncOpgezochteDienst = viewModel::syncOpgezochteDienst,
            )
        }

        /**
         * Holds its own form state. Only a complete key reaches onLookUpDienst: non-empty
         * standplaats and dienstnummer and a non-null date. The flags on dienstZoeken decide only
         * which notices appear and whether the button shows as loading.
         */
        @JvmStatic
        @Composable
        fun DienstSearchScreen(
            dienstZoeken: DienstZoeken,
            onLookUpDienst: (Dienstsleutel) -> Unit,
            onShowErrors: () -> Unit,
        ) {
            // The fields and the error flag all use rememberSaveable, so they survive recreation
            // together.
            var standplaats: String by rememberSaveable { mutableStateOf("") }
            var dienstnummer: String by rememberSaveable { mutableStateOf("") }
            // Starts at today's date. The type allows null, and the submit check treats null as a
            // missing date. LocalDate is Serializable, so rememberSaveable can write it into the
            // saved state together with the two strings.
            var dienstDatum: LocalDate? by rememberSaveable { mutableStateOf<LocalDate?>(LocalDate.now()) }

            // Errors stay hidden until the first submit. After that, each flag below follows its
            // field live, so typing into an empty field clears that field's error on the next
            // recomposition. Like the fields, the flag survives recreation.
            val (showErrors, setShowErrors) = rememberSaveable { mutableStateOf(false) }
            val standplaatsInvalid = showErrors && standplaats.isEmpty()
            val dienstnummerInvalid = showErrors && dienstnummer.isEmpty()
            val dienstDatumInvalid = showErrors && dienstDatum == null

            Text(
                text = "Dienst",
                style =
                    TextStyle(color = LocalColors.current.text.heading.color)
                        .merge(TextStyle(fontSize = fontSizes().heading))
                        .merge(TextStyle(fontWeight = LocalTypography.current.weights.bold)),
            )
            VerticalSpacer(spacingSizes().xs)

            // When fetching failed, an info card replaces the plain no-dienst text. Only this
            // branch adds a second xs spacer above its content.
            if (dienstZoeken.dienstOphalenError) {
                VerticalSpacer(spacingSizes().xs)
                NotificationCard(
                    title = stringResource(R.string.dienst_fetch_failed_title),
                    message = stringResource(R.string.dienst_fetch_failed_message),
                    type = NotificationType.Info,
                )
            } else {
                Text(text = stringResource(R.string.dienst_search_no_dienst))
            }
            VerticalSpacer(spacingSizes().l)
            // The warning card is always shown, whatever either flag on dienstZoeken says.
            NotificationCard(
                message = stringResource(R.string.dienst_search_warning),
                type = NotificationType.Warning,
            )
            VerticalSpacer(spacingSizes().l)

            Row(
                modifier = Modifier.testTag("dienst_dienstZoeken"),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // The two boxes have equal weights, so the row is split in half between the
                // standplaats and dienstnummer fields, with the spacer between them.
                Box(modifier = Modifier.weight(0.5f)) {
                    // errormessage stays null until showErrors is set and the field is empty.
                    // Before the first submit, the ErrorField shows only its label.
                    ErrorField(
                        label = stringResource(R.string.dienst_search_standplaats_label),
                        errormessage = if (standplaatsInvalid) stringResource(R.string.dienst_search_standplaats_error) else null,
                    ) {
                        InputField(
                            value = standplaats,
                            onValueChange = {
                                standplaats = it
                            },
                        )
                    }
                }
                HorizontalSpacer(spacingSizes().l)
                Box(modifier = Modifier.weight(0.5f)) {
                    ErrorField(
                        label = stringResource(R.string.dienst_search_nummer_label),
                        errormessage = if (dienstnummerInvalid) stringResource(R.string.dienst_search_nummer_error) else null,
                    ) {
                        InputField(
                            value = dienstnummer,
                            onValueChange = {
                                dienstnummer = it
                            },
                        )
                    }
                }
            }
            VerticalSpacer(spacingSizes().l)

            // The date error follows the same rule as the text fields, except that the check is
            // for null rather than an empty string.
            ErrorField(
                label = stringResource(R.string.dienst_search_datum_label),
                errormessage = if (dienstDatumInvalid) stringResource(R.string.dienst_search_datum_error) else null,
            ) {
                DateField(
                    value = dienstDatum,
                    onValueChange = {
                        dienstDatum = it
                    },
                )
            }
            VerticalSpacer(spacingSizes().xxl)

            // Shown only when the last lookup found nothing. It sits directly above the submit
            // button, with an m spacer between them.
            if (dienstZoeken.dienstOpzoekenNotFound) {
                NotificationCard(
                    title = stringResource(R.string.dienst_search_not_found_title),
                    message = stringResource(R.string.dienst_search_not_found_message),
                    type = NotificationType.Info,
                )
                VerticalSpacer(spacingSizes().m)
            }

            // isLoading comes from dienstZoeken.isSubmitting, so the view model decides when the
            // button shows its spinner.
            Button(
                text = stringResource(R.string.dienst_search_submit),
                isLoading = dienstZoeken.isSubmitting,
                onClick =
                    remember(setShowErrors, onShowErrors, onLookUpDienst) {
                        {
                            // The click reads standplaats, dienstnummer and dienstDatum when it
                            // runs, because the delegated properties read the remembered
                            // MutableState objects. That is why the remember keys need none of the
                            // field values.
                            setShowErrors(true)
                            onShowErrors()
                            // The value is copied into a local so the null check can smart-cast
                            // it; a delegated var cannot be smart-cast.
                            val datum = dienstDatum
                            // Example: with standplaats filled and dienstnummer empty, a click
                            // turns on the errors and calls onShowErrors, but onLookUpDienst is
                            // not called.
                            if (standplaats.isNotEmpty() && dienstnummer.isNotEmpty() && datum != null) {
                                onLookUpDienst(Dienstsleutel(datum, dienstnummer, standplaats))
                            }
                        }
                    },
            )
        }

        /**
         * The error appears only when no node is selected and showErrors is true. The actual
         * selection is handed to WearableSelector with the same state and callback.
         */
        @JvmStatic
        @Composable
        fun WearableField(
            state: SearchState,
            onSelectWearable: (Node) -> Unit,
            showErrors: Boolean,
        ) {
            ErrorField(
                label = stringResource(R.string.watch_field_label),
                description = stringResource(R.string.watch_field_description),
                errormessage = if (state.selectedNode == null && showErrors) stringResource(R.string.watch_field_error) else null,
            ) {
                WearableSelector(
                    state = state,
                    onSelectWearable = onSelectWearable,
                )
            }
        }

        /**
         * Centres the spinner and its text in all the available space. The test tag sits on the
         * indicator, not on the column.
         */
        @JvmStatic
        @Composable
        fun LoadingScreen() {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CircularProgressIndicator(modifier = Modifier.testTag("dienst_loading"))

                VerticalSpacer(LocalSpacing.current.sizes.l)
                Text(text = stringResource(R.string.dienst_loading))
            }
        }

        /**
         * Shows the string in a Card with the tip icon and no chevron. RunningDienstScreen uses it
         * for its three tip entries.
         */
        @JvmStatic
        @Composable
        fun ErrorTitle(
            @StringRes id: Int,
        ) {
            Card(
                body = stringResource(id),
                decorativePainter = DecorativePainterItem(painterResource(R.drawable.icon_tip), null),
                showChevron = false,
            )
        }

        @JvmStatic
        @Composable
        fun RunningDienstScreen(
            running: Running,
            onUnbindToService: () -> Unit,
            onStopSynchronisation: () -> Unit,
        ) {
            Column(modifier = Modifier.testTag("dienst_runningDienstScreen")) {
                Box(modifier = Modifier.background(LocalColors.current.background.subtle.primary.value)) {
                    // The stop lambda, remembered on both callbacks, first calls
                    // onStopSynchronisation and then onUnbindToService, in that order, on every
                    // tap.
                    RunningDienstHeader(
                        dienstName = running.dienst,
                        onStop =
                            remember(onUnbindToService, onStopSynchronisation) {
                                {
                                    onStopSynchronisation()
                                    onUnbindToService()
                                }
                            },
                    )
                }
                Column(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .padding(LocalSpacing.current.sizes.l),
                ) {
                    Text(text = stringResource(R.string.dienst_running_info_title))
                    VerticalSpacer(LocalSpacing.current.sizes.s)
                    // ErrorMessage renders each info line as a Card with the info icon.
                    ErrorMessage(R.string.dienst_running_info_ride)
                    ErrorMessage(R.string.dienst_running_info_countdown)
                    // A run that is not synchronised adds one more info card. A synchronised one
                    // shows a warning notification in that place instead.
                    if (!running.isSynchronised) {
                        ErrorMessage(R.string.dienst_running_opgezocht)
                    } else {
                        NotificationCard(
                            message = stringResource(R.string.dienst_running_synchronised),
                            type = NotificationType.Warning,
                        )
                    }
                    VerticalSpacer(LocalSpacing.current.sizes.xxl)
                    Text(text = stringResource(R.string.dienst_running_tips_title))
                    VerticalSpacer(LocalSpacing.current.sizes.s)
                    // The three tips are always shown, whatever the state of running.
                    ErrorTitle(R.string.dienst_running_tip_bluetooth)
                    ErrorTitle(R.string.dienst_running_tip_app)
                    ErrorTitle(R.string.dienst_running_tip_stop)
                }
            }
        }

        /**
         * One scrolling column holds the watch picker, then a divider, then the active-dienst or
         * search form depending on the subtype of state. Any other SearchState subtype shows only
         * the picker.
         */
        @JvmStatic
        @Composable
        fun SynchronisationScreen(
            state: SearchState,
            onSelectWearable: (Node) -> Unit,
            onSyncActiveDienst: () -> Unit,
            onSyncOpgezochteDienst: (Dienstsleutel) -> Unit,
        ) {
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(LocalSpacing.current.sizes.l)
                        .testTag("dienst_synchronisationScreen"),
            ) {
                // This uses plain remember, unlike the saveable flag in DienstSearchScreen, so it
                // resets to false after recreation and whenever the column leaves composition.
                // Both child screens set it through a remembered lambda, so pressing either button
                // makes WearableField show its error when no node is selected.
                val (showErrors, setShowErrors) = remember { mutableStateOf(false) }

                WearableField(state, onSelectWearable, showErrors)
                VerticalSpacer(LocalSpacing.current.sizes.xl)
                Divider()
                VerticalSpacer(LocalSpacing.current.sizes.l)

                when (state) {
                    is ActiveDienst ->
                        ActiveDienstScreen(
                            state.dienst,
                            onSyncActiveDienst,
                            remember(setShowErrors) { { setShowErrors(true) } },
                        )
                    is DienstZoeken ->
                        DienstSearchScreen(
                            state,
                            onSyncOpgezochteDienst,
                            remember(setShowErrors) { { setShowErrors(true) } },
                        )
                    else -> {}
                }
                VerticalSpacer(LocalSpacing.current.sizes.xxxl)
            }
        }

        /**
         * Active text uses the heading colour and inactive text the body colour. The line height
         * is centred and trimmed on both sides, so there is no extra space above the first line or
         * below the last.
         */
        @JvmStatic
        @Composable
        fun StatusText(
            text: CharSequence,
            isActive: Boolean,
            modifier: Modifier = Modifier,
        ) {
            val color =
                if (isActive) {
                    LocalColors.current.text.heading.color
                } else {
                    LocalColors.current.text.body.color
                }
            Text(
                text = text,
                modifier = modifier,
                style =
                    TextStyle(color = color).merge(
                        TextStyle(
                            lineHeightStyle =
                                LineHeightStyle(
                                    alignment = LineHeightStyle.Alignment.Center,
                                    trim = LineHeightStyle.Trim.Both,
                                ),
                        ),
                    ),
            )
        }

        /**
         * Uses the same Card layout as ErrorTitle, but with the info icon instead of the tip icon.
         */
        @JvmStatic
        @Composable
        fun ErrorMessage(
            @StringRes id: Int,
        ) {
            Card(
                body = stringResource(id),
                decorativePainter = DecorativePainterItem(painterResource(R.drawable.icon_info), null),
                showChevron = false,
            )
        }

    }
}
