/*
 * Top-level image record mapped by Gson, nesting current, sizes and daylight objects plus an
 * integer update value.
 */
package app.images

import com.google.gson.annotations.SerializedName

/**
 * The defaults build empty nested objects, so those three properties start non-null while update
 * starts null.
 */
data class ImageData(
        @SerializedName("current")
        var current: CurrentImages? = CurrentImages(),
        @SerializedName("sizes")
        var sizes: Sizes? = Sizes(),
        @SerializedName("daylight")
        var daylight: DaylightImages? = DaylightImages(),
        @SerializedName("update")
        var update: Int? = null
) {
    override fun toString(): String {
        return "Image(current=$current, sizes=$sizes, daylight=$daylight, update=$update)"
    }
}
