/*
 * Gson-mapped lifetime entry with an availability flag, a link and embed text; missing keys leave
 * nulls.
 */
package app.images

import com.google.gson.annotations.SerializedName

data class LifetimeInfo(
        @SerializedName("available")
        var available: Boolean? = null,
        @SerializedName("link")
        var link: String? = null,
        @SerializedName("embed")
        var embed: String? = null
) {
    override fun toString(): String {
        return "Lifetime(available=$available, link=$link, embed=$embed)"
    }
}
