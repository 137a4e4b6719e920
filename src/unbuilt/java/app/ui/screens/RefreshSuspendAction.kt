/*
 * A suspend function object taking a coroutine scope. Each call runs
 * viewModel.repository.refresh() once.
 */
package app.ui.screens

import kotlinx.coroutines.CoroutineScope

class RefreshSuspendAction(val viewModel: MainViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.refresh()
    }

}
