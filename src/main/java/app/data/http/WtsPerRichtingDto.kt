// The backend's departure information for one direction of a platform (WtsPerRichtingDtoSerializer).
package app.data.http

import kotlinx.serialization.Serializable

@Serializable(with = WtsPerRichtingDtoSerializer::class)
data class WtsPerRichtingDto(
  val richting: String,
  val perron: String,
  val vertrekOpBasisVanSein: Boolean,
  val vertrekOpBasisVanKlok: Boolean,
  val boog: Boolean,
  val medewerkerkastAanwezig: Boolean,
  val aftellerVertrekSeinlicht: Boolean,
  val aftellerVoorSpoorwegOvergang: Boolean,
  val vertrekSeinlicht: VertrekSeinlichtDto,
)
