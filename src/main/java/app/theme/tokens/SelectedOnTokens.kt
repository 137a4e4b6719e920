package app.theme.tokens

/**
 * ### SelectedOnTokens
 *
 * Description:
 * A color definition with each state.
 *
 *
 * @property defaultColor default color
 * @property onBrand components that appear on the brand's colour palette
 * @property value default color
 * @constructor Creates a SelectedOnTokens object from its default color and on-brand colors.
 */
data class SelectedOnTokens(
    val defaultColor: DefinedColor,
    val onBrand: BrandPrimaryOnTokens,
) : DefinedColor {
    /**
     * The default color alone supplies value; onBrand holds no DefinedColor of its own.
     */
    override val value: Long
        get() = defaultColor.value

    override fun toString(): String =
        "Selected(default=$defaultColor, on=$onBrand)"
}
