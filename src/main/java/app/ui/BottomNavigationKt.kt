/*
 * Builds a bottom navigation bar. BottomNavigation wraps arbitrary content in footer padding.
 * BottomNavigationWithItems lays items out in a fixed-height row and gives them a
 * BottomNavigationScope built from BottomNavigationProperties. Both go through
 * BottomNavigationContent, which reads LocalBottomNavEnabled to choose between a bare Box and a
 * full-width ThemedSurface. BottomNavigationItem can only be called inside that scope, and it
 * reads its sizes and colors from the scope's properties.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import app.badge.BadgeConfig
import app.theme.LocalColors
import app.theme.LocalTypography
import app.theme.SurfaceBackground
import app.theme.background.themed
import app.ui.icon.ClickablePainterItem
import app.ui.surface.ThemedSurface
import app.ui.text.StyledText

/**
 * Defaults to false, so unless a provider sets it, BottomNavigationContent draws the themed
 * surface background.
 */
internal val LocalBottomNavEnabled = compositionLocalOf { false }

@Composable
fun BottomNavigation(
    modifier: Modifier = Modifier,
    bottomNavigation: @Composable () -> Unit
) {
    val colors = LocalColors.current

    val props = BottomNavigationProperties(
        height = 56.dp,
        iconSize = 24.dp,
        paddingBetweenIconAndText = 4.dp,
        textFontSize = LocalTypography.current.fontSizes.navigation,
        defaultTextColor = colors.text.secondary.value,
        selectedTextColor = colors.text.primary.value,
        stickyFooterPadding = PaddingValues(16.dp, 12.dp, 16.dp, 12.dp)
    )

    BottomNavigationContent(
        modifier = modifier
    ) {
        // PaddingValues takes start, top, end and bottom in that order, so the content gets 16 dp
        // on each side and 12 dp above and below.
        Box(modifier = Modifier.padding(props.stickyFooterPadding)) {
            bottomNavigation()
        }
    }
}

@Composable
fun BottomNavigationContent(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val enabled = LocalBottomNavEnabled.current
    // When enabled, the content sits in a Box with the caller's modifier, aligned to the start
    // edge and centred vertically, with no background and no forced full width.
    if (enabled) {
        Box(modifier = modifier, contentAlignment = Alignment.CenterStart) { content() }
    } else {
        // Otherwise the surface fills the available width and takes the themed surface background.
        val bg = SurfaceBackground.themed()
        ThemedSurface(
            modifier = modifier.fillMaxWidth(),
            background = bg
        ) {
            content()
        }
    }
}

@Composable
fun BottomNavigationWithItems(
    items: @Composable BottomNavigationScope.() -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = LocalColors.current

    val props = BottomNavigationProperties(
        height = 56.dp,
        iconSize = 24.dp,
        paddingBetweenIconAndText = 4.dp,
        textFontSize = LocalTypography.current.fontSizes.navigation,
        defaultTextColor = colors.text.secondary.value,
        selectedTextColor = colors.text.primary.value,
        stickyFooterPadding = PaddingValues(16.dp, 12.dp, 16.dp, 12.dp)
    )

    BottomNavigationContent(
        modifier = modifier
    ) {
        // The row is fixed at the 56 dp height from props, and items fill that height.
        Row(modifier = Modifier.height(props.height)) {
            // A fresh scope wraps these props, so every item called below reads the same sizes and
            // colors.
            BottomNavigationScope(props).items()
        }
    }
}

@Composable
fun BottomNavigationScope.BottomNavigationItem(
    item: ClickablePainterItem,
    title: CharSequence,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    badgeConfig: BadgeConfig? = null
) {
    val props = properties
    // One color serves both the icon tint and the title, so selection changes both together.
    val color = if (selected) props.selectedTextColor else props.defaultTextColor
    val fontWeight = if (selected) {
        LocalTypography.current.fontWeights.selected
    } else {
        LocalTypography.current.fontWeights.normal
    }
    // Remembered so that the same interaction source survives recompositions and keeps the press
    // state for the indication.
    val interactionSource = remember { MutableInteractionSource() }

    // Calling weight through RowScopeInstance gives each item weight 1 in the enclosing Row, so
    // four items each take a quarter of the width. Merging descendants folds the icon and title
    // into one tab node.
    Column(
        modifier = with(RowScopeInstance) { modifier.fillMaxHeight().weight(1.0f) }
            .selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = LocalIndication.current,
                role = Role.Tab,
                onClick = item.onClick
            )
            .semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Icon, with the optional badge drawn over it
        BadgedContent(badge = badgeConfig) {
            // The icon adds no description of its own to the merged node.
            Image(
                painter = item.painter,
                contentDescription = null,
                modifier = Modifier.size(props.iconSize),
                colorFilter = ColorFilter.tint(color)
            )
        }

        // Trim.Both removes the extra line-height space above the first line and below the last,
        // keeping the title close to the icon.
        StyledText(
            text = title,
            style = TextStyle(color = color, fontSize = props.textFontSize, fontWeight = fontWeight)
                .merge(TextStyle(lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.Both)))
        )
    }
}
