@file:Suppress("FunctionName")

package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** coroutines.CoroutineScopeHolder(context) = kotlinx.coroutines' CoroutineScope(context) (R8-renamed). */
fun CoroutineScopeHolder(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
