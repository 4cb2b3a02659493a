/*
 * Gson-mapped holder for the current image URLs; each property binds to its same-named JSON key
 * and stays null when that key is absent.
 */
package app.images

import com.google.gson.annotations.SerializedName

data class CurrentImages(
        @SerializedName("icon")
        var icon: String? = null,
        @SerializedName("thumbnail")
        var thumbnail: String? = null,
        @SerializedName("preview")
        var preview: String? = null,
        @SerializedName("toenail")
        var toenail: String? = null) {
    /**
     * Labels the output "Current".
     */
    override fun toString(): String {
        return "Current(icon=$icon, thumbnail=$thumbnail, preview=$preview, toenail=$toenail)"
    }
}
