package settings

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's preferences ("DarkMode", "TgvStatus", the stored push topics): the SharedPreferences
 * and one editor on them.
 */
class Settings(val preferences: SharedPreferences) {
    val editor: SharedPreferences.Editor = preferences.edit()

    constructor(context: Context) : this(context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE))
}
