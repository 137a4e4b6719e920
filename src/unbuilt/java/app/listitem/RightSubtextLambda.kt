@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.listitem

import app.compose.ComposeUtils
import app.compose.ConstrainedText
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class RightSubtextLambda(
    val rightSubtext: ConstrainedText,
    val rightSubtextText: CharSequence,
    val enabled: Boolean,
    val guideline: HorizontalAnchor,
    val isPrimary: Boolean,
    val constraints: ListItemConstraints,
    val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming flags are ignored. The captured values are forwarded, with bit 0 set on
     * changed.
     */
    override fun invoke(composer: Composer, flags: Int) {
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
