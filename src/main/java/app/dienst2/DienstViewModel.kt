package app.dienst2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dienst.DienstApiClient
import app.dienst.DienstFailure
import app.dienst.DienstOk
import app.dienst.DienstRepository
import app.dienst.cache.DienstCache
import lookup.DienstFound
import lookup.DienstIdleResult
import lookup.DienstNotFoundResult
import app.logging.api.AppLoggerApi
import app.logging.EventLogger
import com.google.android.gms.wearable.Node
import app.sync.SynchronisationStopped
import app.time.DateTimeProvider
import wearable.PlatformWearableService
import app.wearable.WearableIdle
import app.wearable.WearableSuccess
import dienst.Loading
import domain.dienst.Dienstsleutel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import nl.ns.mijnvertrektijd.android_services.SynchronisationService

class DienstViewModel(
    logger: AppLoggerApi,
    internal val dienstService: DienstApiClient,
    private val opgezochteDienstService: DienstRepository,
    dienstCache: DienstCache,
    eventLogger: EventLogger,
    private val platformWearableService: PlatformWearableService,
    private val dateTimeProvider: DateTimeProvider,
) : ViewModel() {

    private val scope = viewModelScope + Dispatchers.IO

    internal val wearableSyncState = MutableStateFlow<SearchStatus>(SearchInitial)

    /**
     * StateFlow skips values equal to the current one, so emitting NoAvailableDienst twice
     * notifies collectors once.
     */
    internal val dienstSearchState = MutableStateFlow<DienstStatus>(DienstIdle)

    internal val selectionState = MutableStateFlow<SelectionState>(SelectionIdle)

    /**
     * With no replay, events emitted while nothing collects are dropped, and emit suspends until
     * current collectors take them.
     */
    private val searchChannel = MutableSharedFlow<UserEvent>()
    val searchEvents = searchChannel.asSharedFlow()

    private val resultChannel = MutableSharedFlow<ActionResult>()
    val resultEvents = resultChannel.asSharedFlow()

    private val loadingState = MutableStateFlow(false)
    /** True while [refresh] fetches the dienst. */
    val refreshing = loadingState.asStateFlow()

    /**
     * combine waits for every source to emit once, so uiState stays EmptyState until
     * SynchronisationService.readOnlySynchronisationState has produced a value.
     */
    val uiState = combine(
        wearableSyncState,
        dienstSearchState,
        selectionState,
        SynchronisationService.readOnlySynchronisationState,
        SyncResultBuilder()
    ).stateIn(scope, SharingStarted.Eagerly, EmptyState)

    /** The latest [SearchState] of [uiState], for the top bar; while a synchronisation runs it keeps the last one. */
    val state: StateFlow<SearchState> = uiState.filterIsInstance<SearchState>().stateIn(scope, SharingStarted.Eagerly, EmptyState)

    /** True while a dienst looked up by its key is being fetched. */
    private val lookupSubmitting = MutableStateFlow(false)

    /** True when the last look-up by key found no dienst (204). */
    private val lookupNotFound = MutableStateFlow(false)

    /**
     * What the Dienst tab shows: [Loading] until the user's dienst is known, then a [SearchState]
     * (the user's dienst, or the look-up form with its submitting and not-found flags), or
     * [Running] while a synchronisation runs.
     */
    val viewState: StateFlow<SearchStatus> =
        combine(uiState, lookupSubmitting, lookupNotFound) { state, submitting, notFound ->
            when (state) {
                EmptyState -> Loading
                is DienstZoeken -> state.copy(isSubmitting = submitting, dienstOpzoekenNotFound = notFound)
                else -> state
            }
        }.stateIn(scope, SharingStarted.Eagerly, Loading)

    private val startSynchronisationChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** One event per dienst to send to the watch; the screen then starts the synchronisation service. */
    val startSynchronisationEvents: SharedFlow<Unit> = startSynchronisationChannel.asSharedFlow()

    private val errorToastChannel = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** Messages the screen shows in a snackbar. */
    val errorToastEvents: SharedFlow<String> = errorToastChannel.asSharedFlow()

    /** The dienst (its label) the last start event is for. */
    @Volatile
    var synchronisationDienst: String? = null
        private set

    /** The key of the last dienst looked up and sent, or null when the user's own dienst was sent. */
    @Volatile
    var opgezochteDienstsleutel: Dienstsleutel? = null
        private set

    /** The user chose [node] as the watch to send to. */
    fun selectWearable(node: Node) {
        val current = wearableSyncState.value
        val nodes = if (current is AvailableNodes) current.availableNodes else listOf(node)
        wearableSyncState.value = AvailableNodes(node, nodes)
    }

    /** Sends the user's own dienst to the chosen watch; without a dienst or a watch nothing happens. */
    fun syncActiveDienst() {
        val dienst = dienstSearchState.value as? AvailableDienst ?: return
        if (wearableSyncState.value.selected() == null) return
        opgezochteDienstsleutel = null
        startSynchronisation(dienst.dienst.label())
    }

    /**
     * Looks up the dienst with [dienstsleutel] and sends it to the chosen watch. A look-up that
     * finds nothing shows the form's not-found warning; a failed one an error snackbar.
     */
    fun syncOpgezochteDienst(dienstsleutel: Dienstsleutel) {
        scope.launch {
            lookupSubmitting.value = true
            lookupNotFound.value = false
            try {
                when (val result = opgezochteDienstService.loadDienst(dienstsleutel)) {
                    is DienstOk -> {
                        if (wearableSyncState.value.selected() != null) {
                            opgezochteDienstsleutel = dienstsleutel
                            startSynchronisation(result.dienst.label())
                        }
                    }

                    app.dienst.DienstNotFound -> lookupNotFound.value = true
                    DienstFailure -> errorToastChannel.emit(SEND_FAILED)
                }
            } finally {
                lookupSubmitting.value = false
            }
        }
    }

    /** Stops the synchronisation shown; the screen then stops the synchronisation service. */
    fun stopSynchronisation() {
        synchronisationDienst = null
        opgezochteDienstsleutel = null
        SynchronisationService.synchronisationState.value = SynchronisationStopped
    }

    private fun startSynchronisation(dienst: String) {
        synchronisationDienst = dienst
        scope.launch { startSynchronisationChannel.emit(Unit) }
    }

    /** Fetches the dienst again. */
    fun refresh() {
        scope.launch {
            loadingState.value = true
            try {
                loadDienst()
            } finally {
                loadingState.value = false
            }
        }
    }

    /**
     * Wearable sync finishes before the dienst fetch starts, because both run in order in one
     * coroutine; a slow wearable fetch delays the first dienst state.
     */
    init {
        scope.launch {
            loadWearableNodes()
            loadDienst()
        }
    }

    suspend fun loadWearableNodes() {
        when (val wearableResult = platformWearableService.fetchWearableResult()) {
            is WearableSuccess -> {
                // A fresh node list always starts with no node selected.
                wearableSyncState.emit(AvailableNodes(null, wearableResult.data))
            }

            WearableIdle -> {
                wearableSyncState.emit(WearableSyncIdle)
            }
        }
    }

    suspend fun loadDienst() {
        when (val result = dienstService.fetchDienst()) {
            is DienstFound -> {
                // The active check uses the injected clock, not the system clock.
                val now = dateTimeProvider.currentTime().toInstant()
                val isActive = result.dienst.isActiveAt(now)
                if (isActive) {
                    dienstSearchState.emit(AvailableDienst(result.dienst))
                } else {
                    dienstSearchState.emit(NoAvailableDienst)
                }
            }

            is DienstNotFoundResult -> {
                dienstSearchState.emit(DienstNotFound)
            }

            is DienstIdleResult -> {
                dienstSearchState.emit(NoAvailableDienst)
            }
        }
    }

    /**
     * Any non-success result gives an empty list, and wearableSyncState is left unchanged.
     */
    suspend fun fetchWearableState(): List<Node> {
        return when (val result = platformWearableService.fetchWearableResult()) {
            is WearableSuccess -> result.data
            else -> emptyList()
        }
    }

    companion object {
        /** The snackbar text when a dienst could not be sent. */
        const val SEND_FAILED = "Dienst versturen is niet gelukt. Probeer het nog eens."
    }
}
