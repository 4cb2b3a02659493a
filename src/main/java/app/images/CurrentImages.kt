package app.images

import u7.b_2

/**
 * All fields default to null, so CurrentImages() builds an all-empty instance.
 */
data class CurrentImages(
        @b_2("icon")
        var icon: String? = null,
        @b_2("thumbnail")
        var thumbnail: String? = null,
        @b_2("preview")
        var preview: String? = null,
        @b_2("toenail")
        var toenail: String? = null) {
    override fun toString(): String {
        return "Current(icon=$icon, thumbnail=$thumbnail, preview=$preview, toenail=$toenail)"
    }
}
