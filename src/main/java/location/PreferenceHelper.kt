/*
 * Reads and writes strings in the private SatelliteMapPrefs file; putString saves with apply,
 * which writes to disk in the background.
 */
package location

import android.content.Context

/** The app's own preferences. */
class PreferenceHelper(context: Context) {
    private val preferences = context.getSharedPreferences("SatelliteMapPrefs", Context.MODE_PRIVATE)

    fun getString(key: String, default: String): String? = preferences.getString(key, default)

    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()
}
