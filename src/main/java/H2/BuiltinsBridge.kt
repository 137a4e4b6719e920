// H2.a_2 = kotlinx.serialization's builtins (R8 name): G = the `nullable` serializer of another.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package H2

import c6.kSerializer
import c6.z_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/** H2.a_2 = BuiltinSerializersKt */
object a_2 {
    /** serializer.nullable, for a serializer written out in compiled form */
    fun G(serializer: z_2<*>): KSerializer<Any?> = (serializer.kSerializer() as KSerializer<Any>).nullable

    /** serializer.nullable */
    fun G(serializer: KSerializer<*>?): KSerializer<Any?> = (serializer!! as KSerializer<Any>).nullable
}
