// The backend's departure information of a stop per direction, with its error flags (WtsDtoSerializer).
package app.data.http

import kotlinx.serialization.Serializable

@Serializable(with = WtsDtoSerializer::class)
data class WtsDto(
  val wtsPerRichting: List<WtsPerRichtingDto>,
  val hasError: Boolean,
  val isUnknown: Boolean,
)
