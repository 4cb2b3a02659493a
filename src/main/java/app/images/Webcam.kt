/*
 * These are Gson models of the webcam list, with keys fixed by @SerializedName. Each field is
 * nullable and defaults to null, so a key missing from the reply leaves its property null. Player
 * groups the embed entries by period, and Sizes groups the image sizes by kind.
 */
package app.images

import com.google.gson.annotations.SerializedName

/**
 * One entry of result.webcams, with its title, status, image data and player entries.
 */
data class Webcam(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("image")
    var image: ImageData? = null,
    @SerializedName("player")
    var player: Player? = null
)

/** The embed pages of a webcam, by period. */
data class Player(
    @SerializedName("live")
    var live: LiveInfo? = null,
    @SerializedName("day")
    var day: DayInfo? = null,
    @SerializedName("month")
    var month: MonthInfo? = null,
    @SerializedName("year")
    var year: DayInfo? = null,
    @SerializedName("lifetime")
    var lifetime: LifetimeInfo? = null
)

/** Sizes of the current images. */
data class Sizes(
    @SerializedName("icon")
    var icon: ImageSize? = null,
    @SerializedName("thumbnail")
    var thumbnail: ImageSize? = null,
    @SerializedName("preview")
    var preview: ImageSize? = null,
    @SerializedName("toenail")
    var toenail: ImageSize? = null
)
