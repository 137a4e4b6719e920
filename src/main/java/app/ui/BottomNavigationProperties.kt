/*
 * Holds the sizes, colors and padding that a bottom navigation bar passes to its items; as a data
 * class it compares and copies by value.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

data class BottomNavigationProperties(
    val height: Dp,
    val iconSize: Dp,
    val paddingBetweenIconAndText: Dp,
    val textFontSize: TextUnit,
    val defaultTextColor: Color,
    val selectedTextColor: Color,
    val stickyFooterPadding: PaddingValues
)
