package app.di

import app.cache.factory.PhoneAppCacheFactory
import app.data.http.ApiHttpClient
import app.dienst.DienstApiClient
import app.dienst.DienstRepository
import app.dienst.cache.DienstCache
import app.logging.EventLogger
import app.logging.EventLoggerFactory
import app.ui.compose.FlagStatus
import app.ui.compose.LaunchDarklyFacade
import auth.ActivityTracker
import auth.AuthManager
import config.dateTimeModule
import kotlinx.serialization.json.Json
import nl.ns.mijnvertrektijd.MijnVertrektijdApplication
import okhttp3.OkHttpClient
import platform.PhoneServiceFactory
import settings.Settings
import updates.DisplayUpdater
import wearable.PlatformWearableService

/**
 * Creates the app's services once and hands them out to the activity and the services. Members
 * read with `.value` are built on first use.
 */
class AppContainer(val application: MijnVertrektijdApplication) {

    /** Loggers per class: the Android log (through java.util.logging) and AppCenter crashes. */
    val featureLoggingFactory = EventLoggerFactory(
        arrayListOf(PhoneServiceFactory(APP), PhoneAppCacheFactory(APP, linkedMapOf())),
    )

    fun loggers(): EventLoggerFactory = featureLoggingFactory

    /** Events: the Android log and AppCenter analytics. */
    val eventLogger: EventLogger = featureLoggingFactory.getDefaultFactory()
    val loggerFactory: EventLogger get() = eventLogger

    val settings: Lazy<Settings> = lazy { Settings(application) }
    val uiState: Lazy<Settings> get() = settings

    val launchDarklyFacade: Lazy<LaunchDarklyFacade> = lazy { LaunchDarklyFacade(FLAGS_TIMEOUT_SECONDS) }
    val flagStatus: Lazy<FlagStatus> = lazy { FlagStatus(launchDarklyFacade.value.client) }

    private val activityTracker = ActivityTracker().also { application.registerActivityLifecycleCallbacks(it) }
    val authenticationService: AuthManager =
        AuthManager(application, featureLoggingFactory.getFactoryByClass(AuthManager::class.java), activityTracker)
    val authClient: AuthManager get() = authenticationService

    private val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
        serializersModule = dateTimeModule
    }
    private val apiHttpClient: ApiHttpClient by lazy { ApiHttpClient(OkHttpClient(), json) }

    val dienstCache: Lazy<DienstCache> = lazy { DienstCache() }
    val dienstService: Lazy<DienstApiClient> =
        lazy { DienstApiClient(apiHttpClient, featureLoggingFactory.getFactoryByClass(DienstApiClient::class.java)) }
    val opgezochteDienstService: Lazy<DienstRepository> = lazy {
        DienstRepository(apiHttpClient, dienstCache.value, featureLoggingFactory.getFactoryByClass(DienstRepository::class.java))
    }

    val platformWearableService: Lazy<PlatformWearableService> = lazy { PlatformWearableService() }
    private val displayUpdater: DisplayUpdater by lazy { DisplayUpdater(platformWearableService.value) }

    /** The watch display, which the TGV-proef view model updates. */
    fun dataStore(): DisplayUpdater = displayUpdater

    companion object {
        const val APP = "MijnVertrektijd"
        const val FLAGS_TIMEOUT_SECONDS = 5
    }
}
