/*
 * Gson-mapped month entry with the same shape as DayInfo: an availability flag, a link and embed,
 * all null by default.
 */
package app.images

import com.google.gson.annotations.SerializedName

data class MonthInfo(
        @SerializedName("available")
        var available: Boolean? = null,
        @SerializedName("link")
        var link: String? = null,
        @SerializedName("embed")
        var embed: String? = null
) {
    override fun toString(): String {
        return "Month(available=$available, link=$link, embed=$embed)"
    }
}
