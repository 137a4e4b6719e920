package app.data.http

import Y5.k_2
import b6.b_2
import c6.V_2
import c6.E_2
import c6.g_2
import c6.z_2
import e6.x_2
import java.time.OffsetDateTime
import Y5.b_2 as SerialBase
import a6.g_2 as DescriptorBase

object StopTijdDtoSerializer : z_2<StopTijdDto> {
  /**
   * Three elements at indices 0 to 2, in this order; a, b and c all depend on it.
   */
  val descriptor: V_2 = V_2("nl.ns.mijnvertrektijd.data.http.StopTijdDto", this, 3).apply { k("tijd", false); k("vertragingInSeconden", false); k("isDint", false) }
  override fun a(decoder: b_2): StopTijdDto {
    val desc = descriptor
    val input = decoder.e(desc)
    val serializers = StopTijdDto.serializers
    var tijd: OffsetDateTime?; var vertragingInSeconden: Int; var isDint: Boolean
    var usId = 0

    // These defaults stand in for elements that never arrive. The constructor checks the missing
    // bit in usId, not these values.
    tijd = null
    vertragingInSeconden = 0
    isDint = false

    var again = true
    // Bits 1, 2 and 4 mark tijd, vertragingInSeconden and isDint, so reading all three gives 7.
    while(again) when(val i = input.o(desc)) {
    -1 -> again = false

    0 -> {tijd = input.f(desc, 0, serializers[0], tijd) as OffsetDateTime?
    usId = usId or 1}

    1 -> {vertragingInSeconden = input.l(desc, 1)
    usId = usId or 2}

    2 -> {isDint = input.C(desc, 2)
    usId = usId or 4}
      else -> throw k_2(i)
    }
    input.p(desc)
    return StopTijdDto(inputFlags = usId, tijd = tijd, vertragingInSeconden = vertragingInSeconden, isDint = isDint)
  }
  /**
   * Only tijd needs an entry from StopTijdDto.serializers; the other two use E_2 and g_2 directly.
   */
  override fun b(): Array<SerialBase<*>?> = arrayOf(StopTijdDto.serializers[0], E_2, g_2)
  override fun c(encoder: x_2, value: StopTijdDto) {
    val desc = descriptor
    val output = encoder.a(desc)
    output.r(desc, 0, StopTijdDto.serializers[0], value.tijd)
    output.m(desc, 1, value.vertragingInSeconden)
    output.c(desc, 2, value.isDint)
    output.w(desc)
  }
  override fun d(): DescriptorBase = descriptor
}
