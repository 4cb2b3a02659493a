package app.geo

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * results defaults to an empty list of EvResult, not null.
 */
data class EvChargingStation(
    @field:SerializedName("results")
    var results: ArrayList<EvResult> = arrayListOf(),
    @field:SerializedName("context")
    var context: SearchContext? = SearchContext()
)
