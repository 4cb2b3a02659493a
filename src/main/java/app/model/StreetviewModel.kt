/*
 * Holds one place read from JSON keys country, place_name, lat and long, keeping coordinates as
 * strings; toString labels it Streetviews.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class StreetviewModel(
    @SerializedName("country") var country: String? = null,
    @SerializedName("place_name") var name: String? = null,
    @SerializedName("lat") var lat: String? = null,
    @SerializedName("long") var long: String? = null){

    override fun toString(): String {
        return "Streetviews(country=$country, name=$name, lat=$lat, long=$long)"
    }
}
