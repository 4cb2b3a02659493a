/*
 * Holds the info block's category and two counts as nullable fields keyed by @SerializedName;
 * toString prints them under the label Info.
 */
package satellite

import com.google.gson.annotations.SerializedName

data class SatelliteInfo(
    @SerializedName("category")
    var category: String? = null,
    @SerializedName("transactionscount")
    var transactionscount: Int? = null,
    @SerializedName("satcount")
    var satcount: Int? = null
) {
    override fun toString(): String {
        return "Info(category=$category, transactionscount=$transactionscount, satcount=$satcount)"
    }
}
