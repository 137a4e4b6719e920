// Joins for the app/settings compiled bodies: made-up member names on the real Composer and the
// app theme, declared in this package so that the files' own import lines stay as they are.
@file:Suppress("NOTHING_TO_INLINE")

package app.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.tokens.SpacingTokens
import theme.ThemeLocals

/** canSkip() = skipping */
inline fun Composer.canSkip(): Boolean = skipping

/** currentLocals() = currentCompositionLocalMap */
inline fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

/** endGroup(isNode): closes a node (endNode) or a replaceable group. */
inline fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/** ThemeLocals.SPACING = the spacing tokens local. */
val ThemeLocals.SPACING: ProvidableCompositionLocal<SpacingTokens> get() = LocalSpacing

/** The gaps of a section, from the spacing scale: large = spacing6 (24dp), small = spacing2 (8dp). */
class SectionGaps(val largeGap: Dp, val smallGap: Dp)

val SpacingTokens.dimensions: SectionGaps get() = SectionGaps(scale.spacing6.dp, scale.spacing2.dp)
