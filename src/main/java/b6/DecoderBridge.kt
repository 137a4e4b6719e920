// b6.b_2 = kotlinx.serialization's Decoder (R8 name); its members: c6.z_2's member extensions.
@file:Suppress("ClassName")

package b6

/** b6.b_2 = Decoder */
typealias b_2 = kotlinx.serialization.encoding.Decoder
