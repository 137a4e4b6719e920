/*
 * Holds the app-wide dependency container, which is created lazily on first read. At process start
 * it reroutes java.util.logging, starts App Center analytics and crash reporting, and runs the
 * library initialiser.
 */
package nl.ns.mijnvertrektijd

import android.app.Application
import com.launchdarkly.sdk.android.F_2
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import app.di.AppContainer
import java.util.UUID
import java.util.logging.Level
import java.util.logging.LogManager
import java.util.logging.Logger
import app.logging.AndroidLogHandler
import startup.LibraryInitializer

class MijnVertrektijdApplication : Application() {

    /**
     * Kotlin's lazy is synchronised by default, so the activity and services that read value share
     * one container.
     */
    val dependencies: Lazy<AppContainer> = lazy { AppContainer(this) }

    override fun onCreate() {
        super.onCreate()

        // Route all java.util.logging output through the app's own handler
        val handler = AndroidLogHandler()
        val rootLogger = LogManager.getLogManager().getLogger("")
        // Removing the existing root handlers stops each record from also going to the default
        // handler, which would duplicate it.
        rootLogger.handlers.forEach {
            rootLogger.removeHandler(it)
        }

        rootLogger.addHandler(handler)
        // FINEST on the root logger lets records of every level reach the handler.
        Logger.getLogger("").setLevel(Level.FINEST)


        AppCenter.start(this, Analytics::class.java, Crashes::class.java)

        // Takes the first 16 characters of a fresh UUID string, so the value changes on every
        // process start and contains two hyphens (8 hex, hyphen, 4 hex, hyphen, 2 hex).
        F_2.processId = UUID.randomUUID().toString().take(16)
        LibraryInitializer.initialize(this.applicationContext)
    }
}
