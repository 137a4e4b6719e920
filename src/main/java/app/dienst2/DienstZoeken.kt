/*
 * Look-up form state; viewState fills isSubmitting and dienstOpzoekenNotFound from the look-up's
 * submitting and not-found flags.
 */
package app.dienst2

import com.google.android.gms.wearable.Node

internal data class DienstZoeken(
    override val selectedNode: Node?,
    override val availableNodes: List<Node>,
    val isSubmitting: Boolean,
    val dienstOphalenError: Boolean,
    val dienstOpzoekenNotFound: Boolean
) : SearchState()
