/*
 * A no-result function object that performs one of several actions chosen by kind on a receiver
 * cast to the type that action expects. Some actions launch coroutines and return at once, and
 * others call into a service, activity or holder directly. Kinds 3 and 4 do the same thing, as do
 * kinds 5 and 6, and any kind above 9 falls through to fetching wearable state.
 */
package app.di

import android.content.Intent
import androidx.activity.z_2
import androidx.lifecycle.lifecycleScope
import app.dienst2.DienstViewModel
import app.dienst2.SearchState
import app.ui.screens.SettingsScreen
import kotlinx.coroutines.launch
import nl.ns.mijnvertrektijd.MainActivity
import nl.ns.mijnvertrektijd.android_services.SynchronisationService
import toggle.ToggleHolder

class ServiceActionRunner(
    private val kind: Int,
    private val receiver: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Launched in the screen's lifecycleScope with its own dispatcher, so the load is
            // cancelled along with that lifecycle.
            0 -> (receiver as SettingsScreen).lifecycleScope.launch(receiver.dispatcher) { receiver.loadSettings() }
            // Stops SynchronisationService through an explicit intent naming its class, with the
            // activity as context.
            1 -> (receiver as MainActivity).stopService(Intent(receiver, SynchronisationService::class.java))
            2 -> (receiver as SettingsScreen).lifecycleScope.launch(receiver.dispatcher) {  receiver.refresh() }
            3 -> (receiver as SynchronisationService).clearSubscriptionsAndStop()
            4 -> (receiver as SynchronisationService).clearSubscriptionsAndStop()
            5 -> (receiver as z_2).d()
            6 -> (receiver as z_2).d()
            7 -> (receiver as ToggleHolder).toggled.k(true)
            8 -> {
                val viewModel = receiver as DienstViewModel
                // Kind 8 acts only when the search state is Found. Any other state returns without
                // launching anything.
                val found = viewModel.search.searchState.value as? SearchState.Found ?: return
                viewModel.scope.launch { viewModel.processDienst(found) }
            }
            9 -> {
                val viewModel = receiver as DienstViewModel
                // Kind 9 needs an Active search state with a selected node. Otherwise nothing is
                // launched.
                val search = viewModel.search.searchState.value as? SearchState.Active ?: return
                if (search.selectedNode != null) viewModel.scope.launch { viewModel.processWearable(search) }
            }
            else -> {
                // Every kind not matched above, including any value over 9, launches the wearable
                // state fetch.
                val viewModel = receiver as DienstViewModel
                viewModel.scope.launch { viewModel.fetchWearableState() }
            }
        }
    }
}
