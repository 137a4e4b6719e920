// The backend's platform of a stop as StopSpoorDtoSerializer (compiled form) decodes it; both
// elements are required.
package app.data.http

import Y5.h_2
import c6.T_2

@h_2
class StopSpoorDto(
        inputFlags: Int,
        val spoor: String?,
        val isGewijzigd: Boolean,
) {

  init {
    // spoor is bit 1, isGewijzigd bit 2
    if (3 != (inputFlags and 3)) {
      T_2.i(inputFlags, 3, StopSpoorDtoSerializer.descriptor)
    }
  }
}
