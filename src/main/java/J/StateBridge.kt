// Compile stand-in for two members of the package-J bridge (obfuscated compose-runtime names),
// used by auth/LogMessageSupplier's default branch: fold these into J's bridge objects q_2 and
// Q_2 when they exist, then delete this file.
@file:Suppress("ClassName")

package J

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

/** J.q_2 = the runtime's SnapshotStateKt facade: L = mutableStateOf(value, policy). */
object q_2 {
    @JvmStatic
    fun <T> L(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> = mutableStateOf(value, policy)
}

/** J.Q_2.p = structuralEqualityPolicy(). */
object Q_2 {
    @JvmField
    val p: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
