package app.data.http

import Y5.b_2
import Y5.h_2
import c6.T_2
import java.time.OffsetDateTime

@h_2
class StopTijdDto(
        inputFlags: Int,
        val tijd: OffsetDateTime?,
        val vertragingInSeconden: Int,
        val isDint: Boolean,
) {

  init {
    // All three fields are required; report the missing ones
    if (7 != (inputFlags and 7)) {
      // Example: flags 5 means tijd and isDint arrived but bit 2, vertragingInSeconden, did not.
      T_2.i(inputFlags, 7, StopTijdDtoSerializer.descriptor)
    }
  }

  companion object {
    /**
     * Indexed like the descriptor elements, with null for the Int and the Boolean, which are read
     * without a serializer.
     */
    val serializers: Array<b_2<out Any?>?> = arrayOf(Y5.a_2(OffsetDateTime::class, arrayOf()), null, null)
  }
}
