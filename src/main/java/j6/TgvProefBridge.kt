// j6.e_2: the R8 name of app.tgv.TgvProefEnabled; e = its state flow.
@file:Suppress("ClassName")

package j6

import app.tgv.TgvProefEnabled
import kotlinx.coroutines.flow.StateFlow

typealias e_2 = TgvProefEnabled

inline val TgvProefEnabled.e: StateFlow<Boolean> get() = enabled
