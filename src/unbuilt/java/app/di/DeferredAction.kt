/*
 * A single function object that performs one of several jobs chosen by kind. Each job casts
 * payload to the type it needs and returns that job's result: a lifecycle tracker facade, a log
 * message, a client, a merged Module, or null or Unit. A payload that does not match its kind
 * fails with a ClassCastException when invoked.
 */
package app.di

import androidx.activity.ComponentActivity
import app.auth.ActivityLifecycleTracker
import inject.Module
import inject.builder.ModuleBuilder
import kotlinx.coroutines.launch
import nl.ns.mijnvertrektijd.MijnVertrektijdApplication

class DeferredAction(
    private val kind: Int,
    private val payload: Any?,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // The tracker is registered with the application before both are wrapped in the
            // facade, so it receives activity callbacks from then on.
            val application = payload as MijnVertrektijdApplication
            val tracker = ActivityLifecycleTracker()
            application.registerActivityLifecycleCallbacks(tracker)
            app.di.MijnAppLifecycleTrackerFacade(application, tracker)
        }
        1 -> {
            (payload as ComponentActivity).reportFullyDrawn()
            null
        }
        2 -> {
            // Kind 2 expects a map entry whose key is the alarm id put into the message.
            val entry = payload as Map.Entry<*, *>
            "Alarm with id: ${entry.key} removed"
        }
        // If defaultAuthority is null, the safe call yields null and toString() returns the text
        // "null" instead of throwing.
        3 -> (payload as auth.AuthClient).getMsalClient().configuration.defaultAuthority?.authorityUri.toString()
        4 -> "[running] Dienst is $payload"
        5 -> (payload as app.ui.compose.LaunchDarklyFacade).client.value
        6 -> "Attempting to trigger internalDeferred completion. InternalDeferred is currently: ${(payload as app.auth.DeferredHolder).value}"
        7 -> "Display stop: ${(payload as briberia.BriberiaStop).stopName()}"
        8 -> {
            val viewModel = payload as settings.SettingsViewModel
            // The load runs in the view model's dispatchScope. invoke returns Unit at once,
            // without waiting for it.
            viewModel.dispatchScope.launch { settings.loadTgvStatus(viewModel) }
            Unit
        }
        else -> {
            // Merge the app module and any further modules into one module
            val builder = ModuleBuilder(3)
            val module = nl.ns.mijnvertrektijd.di.AppModules.module
            module.applyTo(builder)
            for (other in emptyList<Module>()) {
                other.applyTo(builder)
            }
            // The Module is assembled from the builder's five collections after every applyTo call
            // has added to them.
            Module(builder.entries, builder.bindings, builder.providers, builder.instances, builder.aliases)
        }
    }
}
