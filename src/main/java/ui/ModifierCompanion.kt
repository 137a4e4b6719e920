// Bridge: ui.ModifierCompanion.empty = the empty Modifier (Modifier's companion object).
package ui

object ModifierCompanion {
    @JvmField val empty: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
