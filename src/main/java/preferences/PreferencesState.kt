package preferences

import android.content.SharedPreferences

/** The user's app preferences as the home screen reads them. */
data class PreferencesState(val darkMode: Boolean, val tgvStatus: Boolean) {
    companion object {
        /** Reads the stored preferences ("DarkMode", "TgvStatus"; both off when unset). */
        @JvmStatic
        fun read(preferences: SharedPreferences): PreferencesState =
            PreferencesState(preferences.getBoolean("DarkMode", false), preferences.getBoolean("TgvStatus", false))
    }
}
