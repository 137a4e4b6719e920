package app.data.http

import Y5.b_2
import Y5.h_2
import c6.T_2
import java.time.LocalDate

@h_2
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
      T_2.i(inputFlags, 31, BriberiaDtoSerializer.descriptor)
    }
  }

  companion object {
    /**
     * Positions match descriptor indices, with nulls at 0 and 4 for the Int and the Boolean. Index
     * 2 is built from BriberiaStopDtoSerializer.
     */
    val serializers: Array<b_2<out Any?>?> = arrayOf(null, Y5.a_2(LocalDate::class, arrayOf()), c6.d_2(BriberiaStopDtoSerializer, 0), BriberiaTypeDto.Companion.serializer(), null)
  }
}
