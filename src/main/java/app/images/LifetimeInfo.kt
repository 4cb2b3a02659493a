package app.images

import u7.b_2

/**
 * Shares DayInfo's fields, but generated equals never matches a DayInfo or MonthInfo.
 */
data class LifetimeInfo(
        @b_2("available")
        var available: Boolean? = null,
        @b_2("link")
        var link: String? = null,
        @b_2("embed")
        var embed: String? = null
) {
    override fun toString(): String {
        return "Lifetime(available=$available, link=$link, embed=$embed)"
    }
}
