/*
 * Groups the text styles, colors, borders, shape, elevation, paddings and sizes that the
 * text-field composables in this package read when they draw input content.
 */
package app.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

import androidx.compose.foundation.BorderStroke

import androidx.compose.foundation.layout.PaddingValues

import androidx.compose.ui.text.TextStyle

import androidx.compose.ui.unit.Dp

import app.ui.elevation.Elevation

/**
 * This class holds values only. TextFieldSlotContent uses textPadding or textWithIconPadding
 * depending on whether a trailing icon exists, and uses minInternalHeight as the height of the
 * first child in its row.
 */
data class GenericInputProperties(
    val valueTextStyle: TextStyle,
    val placeholderTextStyle: TextStyle,
    val backgroundColor: Color,
    val clickableIconColor: Color,
    val decorativeIconColor: Color,
    val defaultBorder: BorderStroke,
    val focusedBorder: BorderStroke,
    val errorBorder: BorderStroke,
    val shape: Shape,
    val focusedElevation: Elevation,
    val textPadding: PaddingValues,
    val textWithIconPadding: PaddingValues,
    val paddingBetweenTextAndIcon: Dp,
    val minInternalHeight: Dp
)
