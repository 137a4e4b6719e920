package app.ui2

import androidx.compose.ui.text.TextStyle

/** The style ScreenContent kind 0 draws the placeholder in: the placeholder text style. */
val GenericInputProperties.textStyle: TextStyle get() = placeholderTextStyle
