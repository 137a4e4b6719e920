/*
 * Builds a countdown presenter for one briberia identifier and traject summary. create turns the
 * provider and the update receiver into a flow that yields the current briberia, then subscribes
 * and reads it again on each update, skipping nulls. That flow goes into a TrainCountdownSession,
 * which the presenter receives together with the display and countdown producers. Those two
 * producers are built once per factory, so every presenter from the same factory shares them.
 */
package app.countdown

import app.dienst.SubscriptionManager
import app.dienst.BriberiaSource
import app.transit.util.TransitFactory
import app.viewmodel.LoggerFactory
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import briberia.TrajectSummary
import briberia.BriberiaIdentificatie
import updates.DisplayUpdater

class TrainCountdownFactory(
    private val briberiaProvider: BriberiaSource,
    val briberiaUpdateReceiver: BriberiaSource,
    private val subscriptionManager: SubscriptionManager,
    private val stopProvider: TransitFactory,
    private val dateTimeProvider: TransitFactory,
    private val loggerFactory: LoggerFactory,
    displayUpdater: DisplayUpdater,
    private val awaitableAlarm: AwaitableAlarm
) {
    suspend fun create(briberia: BriberiaIdentificatie, trajectSummary: TrajectSummary): CountdownPresenter {
        val briberiaUpdates = briberiaUpdateReceiver.briberiaUpdates
        // The current briberia first, then a fresh one for every update after subscribing.
        val currentBriberiaFlow =
            flow { emit(briberiaProvider.get(briberia)) }
                .onCompletion {
                    // onCompletion runs after the initial emit, so the subscription starts only
                    // after the current briberia has been delivered.
                    subscriptionManager.subscribe(trackedBriberiaIdentificatie = briberia)
                    // Each update value is discarded and get is called again with the same
                    // identifier, so every emission of the update stream causes a fresh read.
                    emitAll(briberiaUpdates.map { briberiaProvider.get(briberia) })
                }
                .filterNotNull()
        val currentSession = TrainCountdownSession(
            currentBriberiaFlow = currentBriberiaFlow,
            trajectSummary = trajectSummary,
            logger = loggerFactory.getLogger(TrainCountdownPresenter::class)
        )
        // The producers passed here are fields of the factory, not new instances made for each
        // call.
        return TrainCountdownPresenter(
            session = currentSession,
            displayProducer = displayProducer,
            terugtellerProducer = countdownProducer,
            stopProvider = stopProvider,
            dateTimeProvider = dateTimeProvider,
            awaitableAlarm = awaitableAlarm,
            logger = loggerFactory.getLogger(TrainCountdownPresenter::class)
        )
    }

    /**
     * Property initializers run during construction, so this producer is ready before create can
     * be called, even though it is declared below it.
     */
    private val displayProducer = DisplayProducer().apply {
        this.stopProvider = this@TrainCountdownFactory.stopProvider
        this.dateTimeProvider = this@TrainCountdownFactory.dateTimeProvider
        updater = displayUpdater
        logger = loggerFactory.getLogger(
            DisplayProducer::class
        )
    }

    private val countdownProducer = CountdownProducer().apply {
        this.stopProvider = this@TrainCountdownFactory.stopProvider
        this.dateTimeProvider = this@TrainCountdownFactory.dateTimeProvider
        logger = loggerFactory.getLogger(
            CountdownProducer::class
        )
        this.awaitableAlarm = this@TrainCountdownFactory.awaitableAlarm
        this.displayUpdater = displayUpdater
    }
}
