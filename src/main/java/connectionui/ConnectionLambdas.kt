package connectionui

import androidx.compose.runtime.MutableState
import settings.Settings

/**
 * Callbacks of the root screen (an R8-merged lambda class): kind 1 = the dark-mode setter, which
 * stores the choice under "DarkMode" and sets [state] (the dark-mode flag the theme follows).
 */
class ConnectionLambdas(
    @JvmField val settings: Settings,
    @JvmField val kind: Int,
    @JvmField val state: MutableState<Any?>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        when (kind) {
            1 -> {
                settings.editor.putBoolean("DarkMode", value).apply()
                state.value = value
            }
            else -> throw IllegalArgumentException("ConnectionLambdas kind $kind")
        }
    }

    override fun equals(other: Any?): Boolean =
        other is ConnectionLambdas && other.settings === settings && other.kind == kind && other.state === state

    override fun hashCode(): Int = (System.identityHashCode(settings) * 31 + kind) * 31 + System.identityHashCode(state)
}
