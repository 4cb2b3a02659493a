package app.images

import u7.b_2

data class MonthInfo(
        @b_2("available")
        var available: Boolean? = null,
        @b_2("link")
        var link: String? = null,
        @b_2("embed")
        var embed: String? = null
) {
    /**
     * Overriding toString leaves the generated equals, hashCode and copy unchanged.
     */
    override fun toString(): String {
        return "Month(available=$available, link=$link, embed=$embed)"
    }
}
