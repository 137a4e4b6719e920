package app.data.http

import Y5.k_2
import b6.b_2
import c6.V_2
import c6.g0_2
import c6.z_2
import e6.x_2
import Y5.b_2 as SerialBase
import a6.g_2 as DescriptorBase

@Suppress("unchecked_cast")
object BriberiaStopDtoSerializer : z_2<BriberiaStopDto> {
  /**
   * Ten elements in this order give indices 0 to 9, which a, b and c all use.
   */
  val descriptor: V_2 = V_2("nl.ns.mijnvertrektijd.data.http.BriberiaStopDto", this, 10).apply { k("locatieAfkorting", false); k("locatieVolledig", false); k("vertrektijd", false); k("vertrekspoor", false); k("aankomsttijd", false); k("aankomstspoor", false); k("stopSoort", false); k("wts", false); k("tunnel", false); k("materieeldelen", false) }
  override fun a(decoder: b_2): BriberiaStopDto {
    val desc = descriptor
    val input = decoder.e(desc)
    val serializers = BriberiaStopDto.serializers
    var locatieAfkorting: String?; var locatieVolledig: String?; var vertrektijd: StopTijdDto?; var vertrekspoor: StopSpoorDto?; var aankomsttijd: StopTijdDto?; var aankomstspoor: StopSpoorDto?; var stopSoort: StopSoortDto?; var wts: WtsDto?; var tunnel: TunnelDto?; var materieeldelen: List<*>?
    var usId = 0

    // usId gets one bit per element, from 1 for locatieAfkorting up to 512 for materieeldelen;
    // reading all ten gives 1023. These nulls only hold the place of elements not read.
    locatieAfkorting = null
    locatieVolledig = null
    vertrektijd = null
    vertrekspoor = null
    aankomsttijd = null
    aankomstspoor = null
    stopSoort = null
    wts = null
    tunnel = null
    materieeldelen = null

    var again = true
    // Elements arrive in any order. -1 ends the loop and an unknown index throws k_2.
    while(again) when(val i = input.o(desc)) {
    -1 -> again = false

    0 -> {locatieAfkorting = input.n(desc, 0)
    usId = usId or 1}

    1 -> {locatieVolledig = input.n(desc, 1)
    usId = usId or 2}

    // Nested DTOs are read with m using the serializer object named directly. Only stopSoort and
    // materieeldelen take theirs from BriberiaStopDto.serializers.
    2 -> {vertrektijd = input.m(desc, 2, StopTijdDtoSerializer, vertrektijd) as StopTijdDto?
    usId = usId or 4}

    3 -> {vertrekspoor = input.m(desc, 3, StopSpoorDtoSerializer, vertrekspoor) as StopSpoorDto?
    usId = usId or 8}

    4 -> {aankomsttijd = input.m(desc, 4, StopTijdDtoSerializer, aankomsttijd) as StopTijdDto?
    usId = usId or 16}

    5 -> {aankomstspoor = input.m(desc, 5, StopSpoorDtoSerializer, aankomstspoor) as StopSpoorDto?
    usId = usId or 32}

    // stopSoort is the one element read with f, and c writes it with r. The m elements are written
    // with p, so keep each read and write pair matched.
    6 -> {stopSoort = input.f(desc, 6, serializers[6], stopSoort) as StopSoortDto?
    usId = usId or 64}

    7 -> {wts = input.m(desc, 7, WtsDtoSerializer, wts) as WtsDto?
    usId = usId or 128}

    8 -> {tunnel = input.m(desc, 8, TunnelDtoSerializer, tunnel) as TunnelDto?
    usId = usId or 256}

    9 -> {materieeldelen = input.m(desc, 9, serializers[9], materieeldelen) as List<*>?
    usId = usId or 512}
      else -> throw k_2(i)
    }
    input.p(desc)
    return BriberiaStopDto(inputFlags = usId, locatieAfkorting = locatieAfkorting, locatieVolledig = locatieVolledig, vertrektijd = vertrektijd, vertrekspoor = vertrekspoor, aankomsttijd = aankomsttijd, aankomstspoor = aankomstspoor, stopSoort = stopSoort, wts = wts, tunnel = tunnel, materieeldelen = materieeldelen)
  }
  override fun b(): Array<SerialBase<*>?> {
    // The list follows descriptor order. Indices 2 to 5 and 7 to 9 go through H2.a_2.G, while 0, 1
    // and 6 are used as they are.
    val serializers = BriberiaStopDto.serializers; val tijdSerializer = StopTijdDtoSerializer; val spoorSerializer = StopSpoorDtoSerializer; return arrayOf(g0_2, g0_2, H2.a_2.G(tijdSerializer), H2.a_2.G(spoorSerializer), H2.a_2.G(tijdSerializer), H2.a_2.G(spoorSerializer), serializers[6], H2.a_2.G(WtsDtoSerializer), H2.a_2.G(TunnelDtoSerializer), H2.a_2.G(serializers[9]))
  }
  override fun c(encoder: x_2, value: BriberiaStopDto) {
    val desc = descriptor
    val output = encoder.a(desc)
    // Strings go through v, nested objects through p and stopSoort through r, mirroring n, m and f
    // in a.
    output.v(desc, 0, value.locatieAfkorting)
    output.v(desc, 1, value.locatieVolledig)
    output.p(desc, 2, StopTijdDtoSerializer, value.vertrektijd)
    output.p(desc, 3, StopSpoorDtoSerializer, value.vertrekspoor)
    output.p(desc, 4, StopTijdDtoSerializer, value.aankomsttijd)
    output.p(desc, 5, StopSpoorDtoSerializer, value.aankomstspoor)
    val serializers = BriberiaStopDto.serializers
    output.r(desc, 6, serializers[6], value.stopSoort)
    output.p(desc, 7, WtsDtoSerializer, value.wts)
    output.p(desc, 8, TunnelDtoSerializer, value.tunnel)
    // materieeldelen uses entry 9 of BriberiaStopDto.serializers, the same entry a reads with.
    output.p(desc, 9, serializers[9], value.materieeldelen)
    output.w(desc)
  }
  override fun d(): DescriptorBase = descriptor
}
