/*
 * Holds one satellite entry whose fields map to the JSON keys named in each @SerializedName; every
 * field is nullable and defaults to null, so absent keys stay null.
 */
package satellite

import com.google.gson.annotations.SerializedName

data class Satellite(
    @SerializedName("satid")
    var satid: Int? = null,
    @SerializedName("satname")
    var satname: String? = null,
    @SerializedName("intDesignator")
    var intDesignator: String? = null,
    @SerializedName("launchDate")
    var launchDate: String? = null,
    @SerializedName("satlat")
    var satlat: Double? = null,
    @SerializedName("satlng")
    var satlng: Double? = null,
    @SerializedName("satalt")
    var satalt: Double? = null
) {
    /**
     * The output is labelled Above rather than Satellite, matching the above list it sits in
     * within SatelliteModel.
     */
    override fun toString(): String {
        return "Above(satid=$satid, satname=$satname, intDesignator=$intDesignator, launchDate=$launchDate, satlat=$satlat, satlng=$satlng, satalt=$satalt)"
    }
}
