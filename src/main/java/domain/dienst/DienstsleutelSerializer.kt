package domain.dienst

import kotlinx.serialization.KSerializer

/** The key of a dienst as the watch events carry it: the plugin's serializer of [Dienstsleutel]. */
object DienstsleutelSerializer : KSerializer<Dienstsleutel> by Dienstsleutel.serializer()
