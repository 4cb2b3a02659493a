/*
 * Width and height pair mapped from JSON by Gson; either one stays null if its key is missing.
 */
package app.images

import com.google.gson.annotations.SerializedName

data class ImageSize(
        @SerializedName("width")
        var width: Int? = null,
        @SerializedName("height")
        var height: Int? = null
) {
    override fun toString(): String {
        return "Icon(width=$width, height=$height)"
    }
}
