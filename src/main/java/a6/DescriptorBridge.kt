// a6.g_2 = kotlinx.serialization's SerialDescriptor (R8 name).
@file:Suppress("ClassName")

package a6

/** a6.g_2 = SerialDescriptor */
typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor
