// kotlinx.coroutines under R8's names (package O5): K_2.a is the dispatcher the Dienst view model
// runs on, Dispatchers.IO.
package O5

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object K_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.IO
}
