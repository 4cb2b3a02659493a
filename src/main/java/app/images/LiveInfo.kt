/*
 * Gson-mapped live entry holding only an availability flag and an embed string, with no link
 * field.
 */
package app.images

import com.google.gson.annotations.SerializedName

data class LiveInfo(
        @SerializedName("available")
        var available: Boolean? = null,
        @SerializedName("embed")
        var embed: String? = null
) {
    override fun toString(): String {
        return "Live(available=$available, embed=$embed)"
    }
}
