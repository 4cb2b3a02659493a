/*
 * Top-level response: info defaults to an empty SatelliteInfo and above to an empty list of
 * Satellite entries.
 */
package satellite

import com.google.gson.annotations.SerializedName

data class SatelliteModel(
    @SerializedName("info")
    var info: SatelliteInfo? = SatelliteInfo(),
    @SerializedName("above")
    var above: ArrayList<Satellite> = ArrayList()
) {
    override fun toString(): String {
        return "SattelliteModel(info=$info, above=$above)"
    }
}
