// Joins for the app/settings compiled bodies: the section gaps read from the app theme's spacing
// tokens, declared in this package so that the files' own import lines stay as they are.
package app.settings

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.tokens.SpacingTokens

/** The gaps of a section, from the spacing scale: large = spacing6 (24dp), small = spacing2 (8dp). */
class SectionGaps(val largeGap: Dp, val smallGap: Dp)

val SpacingTokens.sectionGaps: SectionGaps get() = SectionGaps(scale.spacing6.dp, scale.spacing2.dp)
