/*
 * This is the Gson root of the webcam list reply, and result and webcams stay null when the reply
 * omits them.
 */
package app.images

import com.google.gson.annotations.SerializedName

/** The webcam list reply: result.webcams. */
data class WebcamModelMain(
    @SerializedName("result")
    var result: WebcamResult? = null
)

data class WebcamResult(
    @SerializedName("webcams")
    var webcams: List<Webcam>? = null
)
