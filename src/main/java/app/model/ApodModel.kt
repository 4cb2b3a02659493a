/*
 * Holds the astronomy picture of the day response returned by getApod, each JSON key mapped by
 * SerializedName, so media_type fills mediaType and service_version fills serviceVersion.
 */
package app.model

import com.google.gson.annotations.SerializedName

class ApodModel constructor(
    @SerializedName("copyright") var copyright: String? = null,
    @SerializedName("date") var date: String? = null,
    @SerializedName("explanation") var explanation: String? = null,
    @SerializedName("hdurl") var hdurl: String? = null,
    @SerializedName("media_type") var mediaType: String? = null,
    @SerializedName("service_version") var serviceVersion: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("url") var url: String? = null)
