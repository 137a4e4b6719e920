package app.di

import android.app.AlarmManager
import app.cache.factory.AppCenterLoggerFactory
import app.countdown.AlarmRegistry
import app.countdown.AwaitableAlarm
import app.countdown.BriberiaState
import app.countdown.TrainCountdownFactory
import app.data.http.ApiHttpClient
import app.dienst.BriberiaSource
import app.dienst.DiagnosticsCollector
import app.dienst.DienstApiClient
import app.dienst.DienstRepository
import app.dienst.SubscriptionManager
import app.dienst.ZoekOptiesStore
import app.dienst.cache.DienstCache
import app.logging.EventLogger
import app.logging.CompositeLoggerFactory
import app.network.BaseUrlInterceptor
import app.model.SessionRepository
import app.trip.TripSessionRepository
import app.trip.ExpiredAuthenticationNotifier
import app.sync.Synchroniser
import app.sync2.SyncHandlerFactory
import app.sync2.SynchronisationSessionFactory
import app.sync2.SynchronisationSupport
import app.transit.util.TransitFactory
import app.ui.compose.FlagStatus
import app.ui.compose.LaunchDarklyFacade
import auth.ActivityTracker
import auth.AuthManager
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.android.gms.wearable.Wearable
import com.google.firebase.messaging.FirebaseMessaging
import config.dateTimeModule
import domain.dienst.DienstActiviteitFinder
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.json.Json
import nl.ns.mijnvertrektijd.MijnVertrektijdApplication
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import platform.PhoneLoggerFactory
import settings.Settings
import updates.DisplayUpdater
import wearable.PlatformWearableService
import wearable.WearableService

/**
 * Creates the app's services once and hands them out to the activity and the services. Members
 * read with `.value` are built on first use.
 */
class AppContainer(val application: MijnVertrektijdApplication) {

    /** Loggers per class: the Android log (through java.util.logging) and AppCenter crashes. */
    val featureLoggingFactory = CompositeLoggerFactory(
        arrayListOf(PhoneLoggerFactory(APP), AppCenterLoggerFactory(APP, linkedMapOf())),
    )

    /** Events: the Android log and AppCenter analytics. */
    val eventLogger: EventLogger = featureLoggingFactory.getEventLogger()

    val settings: Lazy<Settings> = lazy { Settings(application) }

    val launchDarklyFacade: Lazy<LaunchDarklyFacade> = lazy { LaunchDarklyFacade(FLAGS_TIMEOUT_SECONDS) }
    val flagStatus: Lazy<FlagStatus> = lazy { FlagStatus(launchDarklyFacade.value.client) }

    private val activityTracker = ActivityTracker().also { application.registerActivityLifecycleCallbacks(it) }
    val authenticationService: AuthManager =
        AuthManager(application, featureLoggingFactory.getLogger(AuthManager::class.java), activityTracker)

    private val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
        serializersModule = dateTimeModule
    }
    /** Asks the UI to have the user sign in again when the refresh token has expired. */
    val expiredAuthenticationHandler = ExpiredAuthenticationNotifier()

    /** The signed-in user's access token for the backend, with one retry. */
    private val sessionRepository: SessionRepository by lazy {
        TripSessionRepository(authenticationService, expiredAuthenticationHandler, featureLoggingFactory, AuthManager.DEFAULT_SCOPES)
    }

    private val apiHttpClient: ApiHttpClient by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = runBlocking { sessionRepository.load() }
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + token.token).build())
            }
            // Requests go to the host alias; this sends them to the configured backend.
            .addInterceptor(BaseUrlInterceptor(apiBaseUrl().toHttpUrl(), enforceAlias = false))
            .build()
        ApiHttpClient(client, json)
    }

    val dienstCache: Lazy<DienstCache> = lazy { DienstCache() }
    val dienstService: Lazy<DienstApiClient> =
        lazy { DienstApiClient(apiHttpClient, featureLoggingFactory.getLogger(DienstApiClient::class.java)) }

    val opgezochteDienstService: Lazy<DienstRepository> = lazy {
        DienstRepository(apiHttpClient, dienstCache.value, featureLoggingFactory.getLogger(DienstRepository::class.java))
    }

    /** Sends the app's log to the backend ("send debug log" in Meer). */
    val diagnosticsCollector: Lazy<DiagnosticsCollector> = lazy {
        DiagnosticsCollector(apiHttpClient, featureLoggingFactory.getLogger(DiagnosticsCollector::class.java), application)
    }

    val platformWearableService: Lazy<PlatformWearableService> = lazy {
        PlatformWearableService { Wearable.getNodeClient(application).connectedNodes.await() }
    }
    /** The watch display, which the TGV-proef view model updates. */
    val displayUpdater: DisplayUpdater by lazy { DisplayUpdater(platformWearableService.value) }

    /** Push topics; FirebaseMessaging is only asked for on first use. */
    val subscriptionManager: Lazy<SubscriptionManager> = lazy {
        SubscriptionManager(
            FirebaseMessaging.getInstance(),
            settings.value,
            featureLoggingFactory.getLogger(SubscriptionManager::class.java),
            eventLogger,
            authenticationService,
        )
    }

    /** The app's clock and its rule for the current stop of a train ride (R8 merged both into TransitFactory). */
    val dateTimeProvider = TransitFactory(TIME_PROVIDER_KIND)
    val stopProvider = TransitFactory(STOP_PROVIDER_KIND)

    /** Train rides from the backend, and the push messages that one changed. */
    val briberiaSource: Lazy<BriberiaSource> = lazy {
        BriberiaSource(apiHttpClient, featureLoggingFactory.getLogger(BriberiaSource::class.java))
    }

    /** Synchronisation to the watch (SynchronisationService): a session per dienst, a handler per activiteit. */
    val dienstActiviteitFinder: Lazy<DienstActiviteitFinder> = lazy { DienstActiviteitFinder(dateTimeProvider) }
    val trainCountdownFactory: Lazy<TrainCountdownFactory> = lazy {
        TrainCountdownFactory(
            briberiaSource.value,
            briberiaSource.value,
            subscriptionManager.value,
            stopProvider,
            dateTimeProvider,
            featureLoggingFactory,
            displayUpdater,
            awaitableAlarm,
        )
    }
    val syncHandlerFactory: Lazy<SyncHandlerFactory> = lazy {
        SyncHandlerFactory(dateTimeProvider, featureLoggingFactory, trainCountdownFactory.value, awaitableAlarm)
    }
    val synchronisationSupport: Lazy<SynchronisationSupport> = lazy {
        SynchronisationSupport(dienstService.value, subscriptionManager.value, displayUpdater)
    }
    val synchronisationSessionFactory = SynchronisationSessionFactory(
        featureLoggingFactory,
        dienstActiviteitFinder,
        syncHandlerFactory,
        synchronisationSupport,
    )
    val zoekOptiesStore: Lazy<ZoekOptiesStore> = lazy { ZoekOptiesStore() }
    val synchroniser: Synchroniser by lazy {
        Synchroniser(
            dienstService.value,
            opgezochteDienstService.value,
            synchronisationSessionFactory,
            featureLoggingFactory.getLogger(Synchroniser::class.java),
        )
    }
    val wearableService: Lazy<WearableService> = lazy {
        WearableService(
            application,
            platformWearableService.value,
            displayUpdater,
            dienstService.value,
            featureLoggingFactory.getLogger(WearableService::class.java),
        )
    }
    val alarmRegistry: Lazy<AlarmRegistry> = lazy {
        AlarmRegistry(
            application,
            application.getSystemService(AlarmManager::class.java),
            featureLoggingFactory.getLogger(AlarmRegistry::class.java),
        )
    }
    val awaitableAlarm = AwaitableAlarm(featureLoggingFactory.getLogger(AwaitableAlarm::class.java), alarmRegistry)

    /** The current stop of the train ride that the running synchronisation shows on the watch. */
    val briberiaState: Lazy<BriberiaState> = lazy { BriberiaState(displayUpdater) }

    /**
     * WorkManager, initialised on first use with the default configuration when nothing did before
     * (the build's manifest has no startup provider for it).
     */
    val work: WorkManager
        get() = synchronized(this) {
            if (!WorkManager.isInitialized()) WorkManager.initialize(application, Configuration.Builder().build())
            WorkManager.getInstance(application)
        }

    companion object {
        const val APP = "MijnVertrektijd"
        const val FLAGS_TIMEOUT_SECONDS = 5

        /** TransitFactory kinds of the app's time provider and stop provider. */
        const val TIME_PROVIDER_KIND = 30
        const val STOP_PROVIDER_KIND = 31

        /** The system property with the backend's base URL; without it, [DEFAULT_API_URL]. */
        const val API_URL_PROPERTY = "mijnvertrektijd.api.url"
        const val DEFAULT_API_URL = "http://localhost:8089/"

        fun apiBaseUrl(): String = System.getProperty(API_URL_PROPERTY) ?: DEFAULT_API_URL
    }
}
