/*
 * Holds a country's name, dial code and code read from matching JSON keys; toString labels it
 * IsoModel.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CountryCodeModel(
    @SerializedName("name") var name: String? = null,
    @SerializedName("dialCode") var dialCode: String? = null,
    @SerializedName("code") var code: String? = null
){
    override fun toString(): String {
        return "IsoModel(name=$name, dialCode=$dialCode, code=$code)"
    }}
