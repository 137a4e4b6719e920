@file:Suppress("ClassName", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package c6

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/** c6.T_2: kotlinx.serialization's internal enum serializer factories (R8 names). */
object T_2 {
    /** createAnnotatedEnumSerializer(serialName, values, names, entryAnnotations, classAnnotations = null) */
    fun <T : Enum<T>> d(serialName: String, values: Array<T>, names: Array<String?>, entryAnnotations: Array<Array<Annotation>?>): KSerializer<T> =
        createAnnotatedEnumSerializer(serialName, values, names, entryAnnotations, null)

    /** createSimpleEnumSerializer(serialName, values) */
    fun <T : Enum<T>> e(serialName: String, values: Array<T>): KSerializer<T> = createSimpleEnumSerializer(serialName, values)
}
