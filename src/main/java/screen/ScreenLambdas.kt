package screen

import androidx.compose.runtime.Composer

/**
 * Composable slot content without captures (an R8-merged lambda class, compiled form):
 * kind 4 = the empty slot (draws nothing).
 */
class ScreenLambdas(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        when (kind) {
            4 -> if (((changed as Number).toInt() and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
            else -> throw IllegalArgumentException("ScreenLambdas kind $kind")
        }
        return Unit
    }
}
