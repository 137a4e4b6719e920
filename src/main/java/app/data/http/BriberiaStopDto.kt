// The backend's stop of a train ride as BriberiaStopDtoSerializer (compiled form) decodes it: the
// ten elements in descriptor order, each required (the nullable ones may be null).
@file:OptIn(InternalSerializationApi::class)
package app.data.http

import Y5.CompiledSerializable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@CompiledSerializable
class BriberiaStopDto(
        inputFlags: Int,
        val locatieAfkorting: String?,
        val locatieVolledig: String?,
        val vertrektijd: StopTijdDto?,
        val vertrekspoor: StopSpoorDto?,
        val aankomsttijd: StopTijdDto?,
        val aankomstspoor: StopSpoorDto?,
        val stopSoort: StopSoortDto?,
        val wts: WtsDto?,
        val tunnel: TunnelDto?,
        val materieeldelen: List<*>?,
) {

  init {
    // One bit per element, 1 for locatieAfkorting up to 512 for materieeldelen
    if (1023 != (inputFlags and 1023)) {
      throwMissingFieldException(inputFlags, 1023, BriberiaStopDtoSerializer.descriptor)
    }
  }

  companion object {
    /**
     * Indexed like the descriptor elements: stopSoort (6) and materieeldelen (9) take their
     * serializer from here, the others are named in BriberiaStopDtoSerializer.
     */
    val serializers: Array<KSerializer<out Any?>?> = arrayOf(null, null, null, null, null, null, StopSoortDto.serializer(), null, null, ListSerializer(MaterieelDeelDtoSerializer))
  }
}
