package app.geo

import com.google.gson.annotations.SerializedName

/**
 * One place of the place search (EV stations and nearby places): distance is in metres.
 */
data class EvResult(
    @field:SerializedName("name")
    var name: String? = null,
    @field:SerializedName("distance")
    var distance: Int? = null,
    @field:SerializedName("geocodes")
    var geocodes: Geocodes? = Geocodes(),
    @field:SerializedName("location")
    var location: PlaceLocation? = null
)

data class PlaceLocation(
    @field:SerializedName("address")
    var address: String? = null
)
