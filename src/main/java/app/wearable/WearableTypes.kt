// The answer to "which watches are there".
package app.wearable

import com.google.android.gms.wearable.Node

/** The answer of [wearable.PlatformWearableService.fetchWearableResult]. */
sealed class WearableResult

/** The watches that can be chosen. */
data class WearableSuccess(val data: List<Node>) : WearableResult()

/** No watch list: nothing to ask for one. */
data object WearableIdle : WearableResult()
