/*
 * Wraps one string, and MaterieelNummerDtoSerializer encodes it as an object with the key "value".
 */
package app.data.http

import kotlinx.serialization.Serializable

@Serializable(with = MaterieelNummerDtoSerializer::class)
internal data class MaterieelNummerDto(
  val value: String,
)
