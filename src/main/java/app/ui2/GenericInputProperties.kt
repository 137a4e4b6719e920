package app.ui2

import b0.C_2
import b0.o_2

import scrolling.r_2

import y.G_2

import y0.x_2

import K0.e_2

import app.ui.elevation.Elevation

/**
 * Being a data class, equality and copy cover all fields. TextFieldSlotContent uses
 * textWithIconPadding instead of textPadding when a trailing icon is present.
 */
data class GenericInputProperties(
    val valueTextStyle: x_2,
    val placeholderTextStyle: x_2,
    val backgroundColor: o_2,
    val clickableIconColor: o_2,
    val decorativeIconColor: o_2,
    val defaultBorder: r_2,
    val focusedBorder: r_2,
    val errorBorder: r_2,
    val shape: C_2,
    val focusedElevation: Elevation,
    val textPadding: G_2,
    val textWithIconPadding: G_2,
    val paddingBetweenTextAndIcon: e_2,
    val minInternalHeight: e_2
)
