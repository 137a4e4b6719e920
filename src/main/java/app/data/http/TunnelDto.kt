// The backend's tunnel information of a stop (TunnelDtoSerializer).
package app.data.http

import kotlinx.serialization.Serializable

@Serializable(with = TunnelDtoSerializer::class)
data class TunnelDto(
  val hasTunnel: Boolean,
  val hasError: Boolean,
)
