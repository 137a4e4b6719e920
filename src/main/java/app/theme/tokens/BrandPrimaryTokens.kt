package app.theme.tokens

/**
 * ### Data BrandPrimaryTokens
 *
 * Description:
 * Representing the brand's main color palette.
 *
 *
 * @property primaryColor The color elements. Represents the color elements that connect the user with the brand.
 */
data class BrandPrimaryTokens(
    val primaryColor: DefinedColor,
) {
    /**
     * Prints as "Brand", matching BrandTokens, not the class name.
     */
    override fun toString(): String =
        "Brand(primary=$primaryColor)"
}
