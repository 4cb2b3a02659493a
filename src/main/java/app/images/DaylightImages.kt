package app.images

import u7.b_2

/**
 * Same fields as CurrentImages, yet a distinct type, so generated equals never matches across
 * them.
 */
data class DaylightImages(
        @b_2("icon")
        var icon: String? = null,
        @b_2("thumbnail")
        var thumbnail: String? = null,
        @b_2("preview")
        var preview: String? = null,
        @b_2("toenail")
        var toenail: String? = null
) {
    override fun toString(): String {
        return "Daylight(icon=$icon, thumbnail=$thumbnail, preview=$preview, toenail=$toenail)"
    }
}
