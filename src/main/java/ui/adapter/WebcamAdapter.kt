/*
 * Renders webcams as cards with title, status, a preview image and a country flag. The flag comes
 * from the single `code` given to the constructor, so every card shows the same flag. A card tap
 * sends the first non-empty player embed to the ClickListener. The share button opens the lifetime
 * embed with an ACTION_VIEW intent. Each bind creates and starts a new ShimmerFrame that both
 * Glide loads use as their placeholder until the images arrive.
 */
package ui.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.WebcamLayoutListBinding
import app.listeners.ClickListener
import app.images.Webcam
import app.location.ApiClient
import com.bumptech.glide.Glide
import com.liveearth.satellite.gps.navigation.maps.R
import java.util.Locale
import progress.ShimmerFrame

class WebcamAdapter(
    private val webcamList: List<Webcam>,
    var context: Context,
    var onClickCallback: ClickListener,
    var code: String
) :
    RecyclerView.Adapter<WebcamAdapter.WebcamViewHolder>() {
    fun setFlag(string: String) {

    }

    /**
     * Holds the generated view binding, so onBindViewHolder reaches views through its properties
     * instead of findViewById.
     */
    inner class WebcamViewHolder(val customLayoutBinding: WebcamLayoutListBinding) :
        RecyclerView.ViewHolder(customLayoutBinding.root) {

    }

    override fun getItemCount(): Int {
        return webcamList.size
    }

    /**
     * Overwritten on every bind, so it holds only the most recently bound holder; as a lateinit,
     * reading it before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var holder: WebcamViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WebcamViewHolder {
        // attachToRoot is false because RecyclerView adds the root view to the list itself.
        val binding =
            WebcamLayoutListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WebcamViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: WebcamViewHolder, position: Int) {
        this.holder = holder
        // A fresh shimmer per bind is configured and started before Glide gets it, so the
        // placeholder animates while loading.
        val shimmer = ShimmerFrame(context)
        shimmer.setColors(R.color.lite_purple, R.color.card_view, R.color.white)
        shimmer.build()
        shimmer.setCornerRadius(5f)
        shimmer.start()
        holder.customLayoutBinding.webcamName.text = webcamList[position].title
        holder.customLayoutBinding.webcamStatus.text = webcamList[position].status
        // Open the first available player embed: live, then day, month, year and lifetime
        holder.customLayoutBinding.cardView.setOnClickListener {
            // Each level is skipped when its embed is null or empty; live "" , day null and month
            // "m" sends "m". If all five are missing, the tap does nothing.
            if (webcamList[position].player?.live?.embed == null || webcamList[position].player?.live?.embed?.isEmpty() == true) {
                if (webcamList[position].player?.day?.embed == null || webcamList[position].player?.day?.embed?.isEmpty() == true) {
                    if (webcamList[position].player?.month?.embed == null || webcamList[position].player?.month?.embed?.isEmpty() == true) {
                        if (webcamList[position].player?.year?.embed == null || webcamList[position].player?.year?.embed?.isEmpty() == true) {
                            if (webcamList[position].player?.lifetime?.embed == null || webcamList[position].player?.lifetime?.embed?.isEmpty() == true) {
                            } else {
                                // The branch has already checked that this embed is non-null, so
                                // `toString()` passes the embed text unchanged.
                                onClickCallback.onCLick(
                                    webcamList[position].player?.lifetime?.embed.toString()
                                )
                            }
                        } else {
                            onClickCallback.onCLick(
                                webcamList[position].player?.year?.embed.toString()
                            )
                        }
                    } else {
                        onClickCallback.onCLick(
                            webcamList[position].player?.month?.embed.toString()
                        )
                    }
                } else {
                    onClickCallback.onCLick(
                        webcamList[position].player?.day?.embed.toString()
                    )
                }
            } else {
                onClickCallback.onCLick(
                    webcamList[position].player?.live?.embed.toString()
                )
            }
        }

        Glide.with(context).load(
            webcamList[position].image?.current?.preview
        ).placeholder(
            shimmer
        ).into(holder.customLayoutBinding.webcamImageView)
        // The code is trimmed and lowercased before building the name, so " IN " requests
        // "in.png".
        Glide.with(context)
            .load(ApiClient.url("https://www.travel-advisory.info/_resources/flags/h100/${code.trim().lowercase(Locale.getDefault())}.png"))
            .placeholder(
                shimmer
            )
            .circleCrop()
            .into(holder.customLayoutBinding.flagImg)
        // Uses only the lifetime embed with no fallback; when it is null the URI is the text
        // "null". Any exception from parsing the URI or starting the activity is caught and
        // ignored, so the user gets no feedback.
        holder.customLayoutBinding.share.setOnClickListener {
            try {
                val uri: Uri =
                    Uri.parse("${webcamList[position].player?.lifetime?.embed.toString()}")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                context.startActivity(intent)
            } catch (e: Exception) {

            }
        }
    }
}
