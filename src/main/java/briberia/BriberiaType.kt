package briberia

import app.data.http.ConstantFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The kind of train ride, serial name "...briberia.BriberiaType" (ConstantFactory kind 18). */
@Serializable(with = BriberiaTypeSerializer::class)
enum class BriberiaType { ReizigersTrein, LeegMaterieelTrein }

@Suppress("UNCHECKED_CAST")
object BriberiaTypeSerializer : KSerializer<BriberiaType> by (ConstantFactory(18)() as KSerializer<BriberiaType>)
