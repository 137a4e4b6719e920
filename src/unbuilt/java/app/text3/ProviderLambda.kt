/*
 * Returns the style's alpha for kind 0, otherwise the style itself.
 */
package app.text3

class ProviderLambda(
    val source: TextForegroundStyle,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> source.alpha
            else -> source
        }
}
