/*
 * Describes one nearby category as passed to ItemClickListener; only catImg can change after
 * construction.
 */
package app.model

data class NearbyCatModel(
    var catImg: Int,
    val catName: String,
    val catCode: String,
    val catMarker: Int
) {
    override fun toString(): String {
        return "NearbyCatModel(catImg=$catImg, catName=$catName, catCode=$catCode, catMarker=$catMarker)"
    }
}
