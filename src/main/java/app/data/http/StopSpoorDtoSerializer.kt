package app.data.http

import Y5.k_2
import b6.b_2
import c6.V_2
import c6.g0_2
import c6.g_2
import c6.z_2
import e6.x_2
import Y5.b_2 as SerialBase
import a6.g_2 as DescriptorBase

@Suppress("unchecked_cast")
object StopSpoorDtoSerializer : z_2<StopSpoorDto> {
  /**
   * Element order sets the indices: spoor is 0 and isGewijzigd is 1, matching the cases in a and
   * the writes in c.
   */
  val descriptor: V_2 = V_2("nl.ns.mijnvertrektijd.data.http.StopSpoorDto", this, 2).apply { k("spoor", false); k("isGewijzigd", false) }
  override fun a(decoder: b_2): StopSpoorDto {
    val desc = descriptor
    val input = decoder.e(desc)
    var spoor: String?; var isGewijzigd: Boolean
    // Each element read sets its bit (spoor 1, isGewijzigd 2), so reading both passes 3 to the
    // constructor.
    var usId = 0

    spoor = null
    isGewijzigd = false

    var again = true
    // Elements may arrive in any order. -1 ends the loop, and any other unknown index throws.
    while(again) when(val i = input.o(desc)) {
    -1 -> again = false

    0 -> {spoor = input.n(desc, 0)
    usId = usId or 1}

    1 -> {isGewijzigd = input.C(desc, 1)
    usId = usId or 2}
      else -> throw k_2(i)
    }
    input.p(desc)
    return StopSpoorDto(spoor = spoor, inputFlags = usId, isGewijzigd = isGewijzigd)
  }
  override fun b(): Array<SerialBase<*>> = arrayOf(g0_2, g_2)
  override fun c(encoder: x_2, value: StopSpoorDto) {
    val desc = descriptor
    val output = encoder.a(desc)
    output.v(desc, 0, value.spoor)
    output.c(desc, 1, value.isGewijzigd)
    output.w(desc)
  }
  override fun d(): DescriptorBase = descriptor
}
