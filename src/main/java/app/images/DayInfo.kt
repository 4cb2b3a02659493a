package app.images

import u7.b_2

/**
 * available may be null as well as false; compare it with == true.
 */
data class DayInfo(
        @b_2("available")
        var available: Boolean? = null,
        @b_2("link")
        var link: String? = null,
        @b_2("embed")
        var embed: String? = null
) {
    override fun toString(): String {
        return "Day(available=$available, link=$link, embed=$embed)"
    }
}
