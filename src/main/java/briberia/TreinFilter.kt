package briberia

import app.data.http.ConstantFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The kind of train ride, serial name "...briberia.BriberiaType" (ConstantFactory kind 18). */
@Serializable(with = TreinFilterSerializer::class)
enum class TreinFilter { ReizigersTrein, LeegMaterieelTrein }

@Suppress("UNCHECKED_CAST")
object TreinFilterSerializer : KSerializer<TreinFilter> by (ConstantFactory(18)() as KSerializer<TreinFilter>)
