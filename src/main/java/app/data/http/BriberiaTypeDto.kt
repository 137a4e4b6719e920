package app.data.http

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The kind of the backend's train ride (ConstantFactory kind 1). */
@Serializable(with = BriberiaTypeDtoSerializer::class)
enum class BriberiaTypeDto { ReizigersTrein, LeegMaterieelTrein }

@Suppress("UNCHECKED_CAST")
object BriberiaTypeDtoSerializer : KSerializer<BriberiaTypeDto> by (ConstantFactory(1)() as KSerializer<BriberiaTypeDto>)
