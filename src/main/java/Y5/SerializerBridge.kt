@file:Suppress("ClassName", "FunctionName", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package Y5

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/** Y5.* = kotlinx.serialization's serializer classes (R8 names). */

/** Y5.a_2(serialName, objectInstance, classAnnotations) = ObjectSerializer */
fun <T : Any> a_2(serialName: String, objectInstance: T, classAnnotations: Array<Annotation>): KSerializer<T> =
    ObjectSerializer(serialName, objectInstance, classAnnotations)

/** Y5.e_2 = PolymorphicSerializer */
typealias e_2<T> = PolymorphicSerializer<T>

/** Y5.g_2(serialName, baseClass, subclasses, subclassSerializers, classAnnotations) = SealedClassSerializer */
fun <T : Any> g_2(
    serialName: String,
    baseClass: KClass<T>,
    subclasses: Array<KClass<out T>>,
    subclassSerializers: Array<KSerializer<out T>>,
    classAnnotations: Array<Annotation>,
): KSerializer<T> = SealedClassSerializer(serialName, baseClass, subclasses, subclassSerializers, classAnnotations)
