package app.listitem

import app.compose.ComposeUtils
import app.compose.ConstrainedText
import app.compose.HorizontalAnchor
import app.ui3.ComposerScope
import app.ui3.updateChangedFlags

class RightSubtextLambda(
    val rightSubtext: ConstrainedText,
    val rightSubtextText: CharSequence,
    val enabled: Boolean,
    val guideline: HorizontalAnchor,
    val isPrimary: Boolean,
    val constraints: ListItemConstraints,
    val changed: Int
) : (ComposerScope, Int) -> Unit {
    /**
     * The incoming flags are ignored. The captured values are forwarded, with bit 0 set on
     * changed.
     */
    override fun invoke(composer: ComposerScope, flags: Int) {
        ComposeUtils.renderSectionItem(
            rightSubtext,
            rightSubtextText,
            enabled,
            guideline,
            isPrimary,
            constraints,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
