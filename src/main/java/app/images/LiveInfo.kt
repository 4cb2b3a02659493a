package app.images

import u7.b_2

/**
 * Unlike DayInfo, this has no link field, only availability and an embed.
 */
data class LiveInfo(
        @b_2("available")
        var available: Boolean? = null,
        @b_2("embed")
        var embed: String? = null
) {
    override fun toString(): String {
        return "Live(available=$available, embed=$embed)"
    }
}
