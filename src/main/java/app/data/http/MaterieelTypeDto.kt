/*
 * Two-string record encoded by MaterieelTypeDtoSerializer, which requires both keys.
 */
package app.data.http

import kotlinx.serialization.Serializable

@Serializable(with = MaterieelTypeDtoSerializer::class)
internal data class MaterieelTypeDto(
  val code: String,
  val indicatie: String,
)
