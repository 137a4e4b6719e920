package app.data.http

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The departure signal light in the backend's data (ConstantFactory kind 2). */
@Serializable(with = VertrekSeinlichtDtoSerializer::class)
enum class VertrekSeinlichtDto { Nee, Enkel, Dubbel }

@Suppress("UNCHECKED_CAST")
object VertrekSeinlichtDtoSerializer : KSerializer<VertrekSeinlichtDto> by (ConstantFactory(2)() as KSerializer<VertrekSeinlichtDto>)
