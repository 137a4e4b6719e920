/*
 * Pairs the spacing scale with the accessibility spacing tokens in one value.
 */
package app.theme.tokens

data class SpacingTokens(
    val scale: SpacingScaleTokens,
    val accessibility: SpacingAccessibilityTokens,
)
