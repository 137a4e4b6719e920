package app.theme.tokens

/**
 * ### Data BrandPrimaryOnTokens
 *
 * Description:
 * Colors to use in content that is on the brand color.
 *
 *
 * @property brand The brand colors.
 * @constructor Creates a BrandPrimaryOnTokens with BrandPrimaryTokens.
 */
data class BrandPrimaryOnTokens(
    val brand: BrandPrimaryTokens,
) {
    /**
     * Output nests the brand text, e.g. On(brand=Brand(primary=...)).
     */
    override fun toString(): String =
        "On(brand=$brand)"
}
