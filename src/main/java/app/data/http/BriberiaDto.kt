@file:OptIn(InternalSerializationApi::class)
package app.data.http

import Y5.CompiledSerializable
import c6.kSerializer
import java.time.LocalDate
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@CompiledSerializable
class BriberiaDto(
        inputFlags: Int,
        val treinnummer: Int,
        val datum: LocalDate?,
        val stops: List<BriberiaStopDto>?,
        val type: BriberiaTypeDto?,
        val isVervallen: Boolean,
) {

  init {
    // All five fields are required; report the missing ones
    if (31 != (inputFlags and 0x1f)) {
      // Example: flags 23 (1+2+4+16) leave bit 8 clear, so type is the missing field.
      throwMissingFieldException(inputFlags, 31, BriberiaDtoSerializer.descriptor)
    }
  }

  companion object {
    /**
     * Positions match descriptor indices, with nulls at 0 and 4 for the Int and the Boolean. Index
     * 2 is built from BriberiaStopDtoSerializer.
     */
    val serializers: Array<KSerializer<out Any?>?> = arrayOf(null, ContextualSerializer(LocalDate::class, null, arrayOf()), ListSerializer(BriberiaStopDtoSerializer.kSerializer()), BriberiaTypeDto.Companion.serializer(), null)
  }
}
