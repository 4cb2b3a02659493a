package app.images

import u7.b_2

/**
 * current, sizes and daylight default to empty instances, not null; update defaults to null.
 */
data class ImageData(
        @b_2("current")
        var current: CurrentImages? = CurrentImages(),
        @b_2("sizes")
        var sizes: Sizes? = Sizes(),
        @b_2("daylight")
        var daylight: DaylightImages? = DaylightImages(),
        @b_2("update")
        var update: Int? = null
) {
    override fun toString(): String {
        return "Image(current=$current, sizes=$sizes, daylight=$daylight, update=$update)"
    }
}
