package app.data.http

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The kind of a stop in the backend's train ride (ConstantFactory kind 0). */
@Serializable(with = StopSoortDtoSerializer::class)
enum class StopSoortDto { Vertrek, Tussen, Aankomst, Vervallen, InternationaalVertrek, InternationaalTussen, InternationaalAankomst }

@Suppress("UNCHECKED_CAST")
object StopSoortDtoSerializer : KSerializer<StopSoortDto> by (ConstantFactory(0)() as KSerializer<StopSoortDto>)
