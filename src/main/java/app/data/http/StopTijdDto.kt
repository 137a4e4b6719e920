/*
 * Holds one stop time and rejects construction unless readFlags carries all three bits 1, 2 and 4;
 * flags of 3, for example, lack isDint's bit 4, so throwMissingFieldException reports it through
 * StopTijdDtoSerializer's descriptor.
 */
@file:OptIn(InternalSerializationApi::class)
package app.data.http

import Y5.CompiledSerializable
import java.time.OffsetDateTime
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@CompiledSerializable
class StopTijdDto(
        inputFlags: Int,
        val tijd: OffsetDateTime?,
        val vertragingInSeconden: Int,
        val isDint: Boolean,
) {

  init {
    // All three fields are required; report the missing ones
    if (7 != (inputFlags and 7)) {
      throwMissingFieldException(inputFlags, 7, StopTijdDtoSerializer.descriptor)
    }
  }

  companion object {
    /**
     * Index 0 resolves OffsetDateTime through the format's serializers module at runtime. The
     * nulls at 1 and 2 mark the Int and the Boolean, which are read as primitives.
     */
    val serializers: Array<KSerializer<out Any?>?> = arrayOf(ContextualSerializer(OffsetDateTime::class, null, arrayOf()), null, null)
  }
}
