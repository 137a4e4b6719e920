/*
 * Four-value record whose serialized form comes from MaterieelDeelDtoSerializer, not a
 * plugin-generated serializer.
 */
package app.data.http

import kotlinx.serialization.Serializable

@Serializable(with = MaterieelDeelDtoSerializer::class)
internal data class MaterieelDeelDto(
  val status: MaterieelStatusDto,
  val nummer: MaterieelNummerDto,
  val type: MaterieelTypeDto,
  val aantalBakken: Int,
)
