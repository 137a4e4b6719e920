@file:Suppress("ClassName", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package c6

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/** c6.T_2: kotlinx.serialization's internal enum serializer factories (R8 names). */
object T_2 {
    /** createAnnotatedEnumSerializer(serialName, values, names, entryAnnotations, classAnnotations = null) */
    fun <T : Enum<T>> d(serialName: String, values: Array<T>, names: Array<String?>, entryAnnotations: Array<Array<Annotation>?>): KSerializer<T> =
        createAnnotatedEnumSerializer(serialName, values, names, entryAnnotations, null)

    /** createSimpleEnumSerializer(serialName, values) */
    fun <T : Enum<T>> e(serialName: String, values: Array<T>): KSerializer<T> = createSimpleEnumSerializer(serialName, values)

    /** throwMissingFieldException(seen, goldenMask, descriptor) */
    @OptIn(InternalSerializationApi::class)
    fun i(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) = throwMissingFieldException(seen, goldenMask, descriptor)
}
