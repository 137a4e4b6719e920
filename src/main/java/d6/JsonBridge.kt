@file:Suppress("ClassName")

package d6

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

/** d6.s_2 = kotlinx.serialization.json.Json (R8 name). */
typealias s_2 = Json

/** Json.encodeToString(serializer, value) */
fun <T> Json.a(serializer: SerializationStrategy<T>, value: T): String = encodeToString(serializer, value)
