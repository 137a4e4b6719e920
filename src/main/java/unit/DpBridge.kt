// Bridge: unit.Dp (made-up name) -> Dp.
package unit

typealias Dp = androidx.compose.ui.unit.Dp
