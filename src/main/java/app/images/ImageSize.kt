package app.images

import u7.b_2

/**
 * width and height default to null, which is not the same as 0.
 */
data class ImageSize(
        @b_2("width")
        var width: Int? = null,
        @b_2("height")
        var height: Int? = null
) {
    override fun toString(): String {
        return "Icon(width=$width, height=$height)"
    }
}
