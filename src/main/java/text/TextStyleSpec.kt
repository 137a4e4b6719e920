// Bridge: text.TextStyleSpec = compose-ui-text's TextStyle.
package text

typealias TextStyleSpec = androidx.compose.ui.text.TextStyle
