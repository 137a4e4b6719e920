package briberia

import app.data.http.ConstantFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The departure signal light at a platform, serial name "...briberia.VertrekSeinlicht" (ConstantFactory kind 19). */
@Serializable(with = AanwezigheidSerializer::class)
enum class Aanwezigheid { Nee, Enkel, Dubbel }

@Suppress("UNCHECKED_CAST")
object AanwezigheidSerializer : KSerializer<Aanwezigheid> by (ConstantFactory(19)() as KSerializer<Aanwezigheid>)
