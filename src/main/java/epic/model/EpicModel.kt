package epic.model

import com.google.gson.annotations.SerializedName

/** One EPIC image: date is "yyyy-MM-dd HH:mm:ss", image the archive file name without ".png". */
data class EpicModel(
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("date")
    var date: String? = null
)
