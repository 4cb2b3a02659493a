/*
 * Gson-mapped day entry with an availability flag plus link and embed strings, each null when its
 * JSON key is missing.
 */
package app.images

import com.google.gson.annotations.SerializedName

data class DayInfo(
        @SerializedName("available")
        var available: Boolean? = null,
        @SerializedName("link")
        var link: String? = null,
        @SerializedName("embed")
        var embed: String? = null
) {
    override fun toString(): String {
        return "Day(available=$available, link=$link, embed=$embed)"
    }
}
