/*
 * Gathers every background role into one value: surface elevation, brand, interaction states,
 * situation colors and accents. That value can itself be used as a color.
 */
package app.theme.tokens

data class BackgroundColorTokens(
    val defaultColor: DefinedColor,
    val elevated: ElevatedTokens,
    val emphasis: EmphasisTokens,
    val brand: BrandColors,
    val hover: DefinedColor,
    val pressed: DefinedColor,
    val selected: SelectedTokens,
    val interactive: InteractiveTokens,
    val input: DefinedColor,
    val discovery: DefinedColor,
    val alpha: AlphaColor,
    val inverse: DefinedColor,
    val overlay: DefinedColor,
    val info: SituationTokens,
    val success: SituationTokens,
    val warning: SituationTokens,
    val error: SituationTokens,
    val destructive: DestructiveTokens,
    val accent: AccentPalette,
) : DefinedColor {
    /**
     * Read as a plain color, the whole set resolves to its default background, so callers that
     * need only one color need not pick a field.
     */
    override val value: Long
        get() = defaultColor.value

    /**
     * Prints the first field as "default" instead of its property name.
     */
    override fun toString(): String =
        "BackgroundColorTokens(default=$defaultColor, elevated=$elevated, emphasis=$emphasis, brand=$brand" +
            ", hover=$hover, pressed=$pressed, selected=$selected, interactive=$interactive, input=$input" +
            ", discovery=$discovery, alpha=$alpha, inverse=$inverse, overlay=$overlay, info=$info" +
            ", success=$success, warning=$warning, error=$error, destructive=$destructive, accent=$accent)"
}
