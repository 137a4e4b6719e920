/*
 * Composable content chosen by index. Index 0 fills the scaffold body with the current intro page,
 * and any other index draws the welcome column with a title, an image, text and a start button.
 * The receiver is untyped and cast in each branch, so callers must pass PaddingValues for index 0
 * and a ColumnScope otherwise, or the cast throws ClassCastException.
 */
package app.intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import controls.PrimaryButton

import theme.LocalDimensions

import typography.AppText
import nl.ns.mijnvertrektijd.R

class IntroFooterContent(private val scope: IntroSequenceState, private val index: Int) {
    // Index 0 receives the scaffold padding and shows the current page, the other the welcome page column.
    @Composable
    operator fun invoke(receiver: Any?) = when (index) {
        0 -> {
            // Only the scaffold's bottom padding is applied; the top and side insets are ignored.
            val padding = receiver as PaddingValues
            Column(Modifier.fillMaxSize().padding(bottom = padding.calculateBottomPadding())) {
                // Reading pageIndex here makes this recompose when the index changes. An index
                // outside pages, including any index into an empty list, throws.
                scope.pages[scope.pageIndex.value].Render(scope)
            }
        }
        else -> with(receiver as ColumnScope) {
            AppText(stringResource(R.string.welcome_title))
            Spacer(Modifier.height(LocalDimensions.current.measurements.contentSpacing))
            Image(painterResource(R.drawable.welcome_image), null, Modifier.align(Alignment.CenterHorizontally))
            Spacer(Modifier.height(LocalDimensions.current.measurements.contentSpacing))
            AppText(stringResource(R.string.welcome_text))
            Spacer(Modifier.height(LocalDimensions.current.measurements.contentSpacing))
            // Moves to the next page, or calls onFinished if this is already the last page.
            PrimaryButton("Aan de slag", Modifier.padding(5.dp)) { scope.next() }
        }
    }
}
