/*
 * Holds three surface colors ordered by elevation: resting, raised and sunken.
 */
package app.theme.tokens

data class ElevatedTokens(
    val restingColor: DefinedColor,
    val raisedColor: DefinedColor,
    val sunkenColor: DefinedColor,
) {
    /**
     * The text form labels resting as 1 and raised as 2.
     */
    override fun toString(): String =
        "Elevated(1=$restingColor, 2=$raisedColor, sunken=$sunkenColor)"
}
