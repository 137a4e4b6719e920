// e6.x_2 = kotlinx.serialization's Encoder (R8 name); its members: c6.z_2's member extensions.
@file:Suppress("ClassName")

package e6

/** e6.x_2 = Encoder */
typealias x_2 = kotlinx.serialization.encoding.Encoder
