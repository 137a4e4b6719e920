// kotlinx.coroutines.flow under R8's names (package R5): b0_2.a is SharingStarted.Eagerly.
package R5

import kotlinx.coroutines.flow.SharingStarted

object b0_2 {
    @JvmField
    val a: SharingStarted = SharingStarted.Eagerly
}
