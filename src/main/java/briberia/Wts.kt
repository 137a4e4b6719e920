/*
 * Serializable holder for a list of WtsPerRichting entries plus two flags. Its companion shares
 * serializer slots with WtsSerializer.
 */
package briberia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class Wts(
    val WtsPerRichting: List<WtsPerRichting>,
    val HasError: Boolean,
    val IsUnknown: Boolean
) {
    companion object {
        fun childSerializers(): Array<KSerializer<*>?> = arrayOf(
            ListSerializer(WtsPerRichtingSerializer),
            null,
            null
        )
        /**
         * An empty list with both flags set to false.
         */
        val New = Wts(WtsPerRichting = listOf(), HasError = false, IsUnknown = false)
    }
}
