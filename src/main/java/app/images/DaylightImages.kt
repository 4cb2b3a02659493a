/*
 * Holds the same four image URL fields as CurrentImages, filled by Gson from the "daylight" object
 * of ImageData; absent keys leave nulls.
 */
package app.images

import com.google.gson.annotations.SerializedName

data class DaylightImages(
        @SerializedName("icon")
        var icon: String? = null,
        @SerializedName("thumbnail")
        var thumbnail: String? = null,
        @SerializedName("preview")
        var preview: String? = null,
        @SerializedName("toenail")
        var toenail: String? = null
) {
    /**
     * Labels the output "Daylight".
     */
    override fun toString(): String {
        return "Daylight(icon=$icon, thumbnail=$thumbnail, preview=$preview, toenail=$toenail)"
    }
}
