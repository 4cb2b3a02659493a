/*
 * Gson model holding the main coordinate pair under the JSON key main.
 */
package app.geo

import com.google.gson.annotations.SerializedName

data class Geocodes(
    @field:SerializedName("main")
    var main: Main? = Main()
)
