package di

import kotlinx.coroutines.CoroutineScope
import main.MainViewModel

/**
 * The root screen's start-up effect: once composed, the main view model reads the signed-in
 * session again, so the sign-in gate shows the right screen. [continuation] is the compiler's
 * slot for the effect's continuation and is not used.
 */
fun StartupEffect(mainViewModel: MainViewModel, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    mainViewModel.reloadSession()
}
