@file:Suppress("ClassName", "FunctionName")

package M4

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/** M4.c_2: static helpers that R8 merged into one class. */
object c_2 {
    /** Json(from = Json.Default, builderAction) */
    fun B(builderAction: JsonBuilder.() -> Unit): Json = Json(builderAction = builderAction)
}
