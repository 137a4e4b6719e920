// SpacingTokens read as `.tokens.base`: the spacing scale under the names callers use.
package theme

import app.theme.tokens.SpacingScaleTokens
import app.theme.tokens.SpacingTokens

/** The named steps of a spacing scale; base is the standard gap (spacing4, 16dp). */
class SpacingNames(private val scale: SpacingScaleTokens) {
    val base: Float get() = scale.spacing4
}

/** SpacingTokens has the scale as `scale`; callers read it as `tokens`. */
val SpacingTokens.tokens: SpacingNames get() = SpacingNames(scale)
