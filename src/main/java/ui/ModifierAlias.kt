// Bridge: ui.Modifier (made-up name) -> Modifier; used as a value it is the empty Modifier.
package ui

typealias Modifier = androidx.compose.ui.Modifier
