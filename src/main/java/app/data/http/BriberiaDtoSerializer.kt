package app.data.http

import b6.b_2
import c6.E_2
import c6.V_2
import c6.g_2
import c6.z_2
import e6.x_2
import java.time.LocalDate
import Y5.b_2 as SerialBase
import a6.g_2 as DescriptorBase
import Y5.k_2

object BriberiaDtoSerializer : z_2<BriberiaDto> {
  /**
   * Five elements whose order gives indices 0 to 4 and the bits 1, 2, 4, 8 and 16 set in a.
   */
  val descriptor: V_2 = V_2("nl.ns.mijnvertrektijd.data.http.BriberiaDto", this, 5).apply { k("treinnummer", false); k("datum", false); k("stops", false); k("type", false); k("isVervallen", false) }
  override fun a(decoder: b_2): BriberiaDto {
    val desc = descriptor
    val input = decoder.e(desc)
    val serializers = BriberiaDto.serializers
    var treinnummer: Int; var datum: LocalDate?; var stops: List<BriberiaStopDto>?; var type: BriberiaTypeDto?; var isVervallen: Boolean
    var usId = 0

    // These are placeholder values. A missing element shows up as a clear bit, which BriberiaDto
    // checks.
    treinnummer = 0
    datum = null
    stops = null
    type = null
    isVervallen = false

    var again = true
    // Elements are accepted in any order. -1 stops the loop and an index above 4 throws k_2.
    while(again) when(val i = input.o(desc)) {
    -1 -> again = false

    0 -> {treinnummer = input.l(desc, 0)
    usId = usId or 1}

    // The current value is passed back in, along with the serializer at the same index in
    // BriberiaDto.serializers.
    1 -> {datum = input.f(desc, 1, serializers[1], datum) as LocalDate?
    usId = usId or 2}

    2 -> {stops = input.f(desc, 2, serializers[2], stops) as List<BriberiaStopDto>?
    usId = usId or 4}

    3 -> {type = input.f(desc, 3, serializers[3], type) as BriberiaTypeDto?
    usId = usId or 8}

    4 -> {isVervallen = input.C(desc, 4)
    usId = usId or 16}
      else -> throw k_2(i)
    }
    input.p(desc)
    return BriberiaDto(inputFlags = usId, treinnummer = treinnummer, datum = datum, stops = stops, type = type, isVervallen = isVervallen)
  }
  /**
   * Indices 0 and 4 use E_2 and g_2 directly. Indices 1 to 3 come from the companion array, the
   * same entries a and c use.
   */
  override fun b(): Array<SerialBase<*>?> {
    val serializers = BriberiaDto.serializers
    return arrayOf(E_2, serializers[1], serializers[2], serializers[3], g_2)
  }
  override fun c(encoder: x_2, value: BriberiaDto) {
    val desc = descriptor
    val output = encoder.a(desc)
    output.m(desc, 0, value.treinnummer)
    val serializers = BriberiaDto.serializers
    output.r(desc, 1, serializers[1], value.datum)
    output.r(desc, 2, serializers[2], value.stops)
    output.r(desc, 3, serializers[3], value.type)
    output.c(desc, 4, value.isVervallen)
    output.w(desc)
  }
  override fun d(): DescriptorBase = descriptor
}
