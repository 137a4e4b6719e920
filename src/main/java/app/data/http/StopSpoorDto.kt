// The backend's platform of a stop as StopSpoorDtoSerializer (compiled form) decodes it; both
// elements are required.
@file:OptIn(InternalSerializationApi::class)
package app.data.http

import Y5.CompiledSerializable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.throwMissingFieldException

@CompiledSerializable
class StopSpoorDto(
        inputFlags: Int,
        val spoor: String?,
        val isGewijzigd: Boolean,
) {

  init {
    // spoor is bit 1, isGewijzigd bit 2
    if (3 != (inputFlags and 3)) {
      throwMissingFieldException(inputFlags, 3, StopSpoorDtoSerializer.descriptor)
    }
  }
}
