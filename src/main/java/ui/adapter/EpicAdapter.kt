/*
 * Shows EpicModel items as a date label and a Glide-loaded image, and rebuilds the whole list when
 * filter swaps in a new one. Each item's date string becomes both the visible label and a path
 * segment of the image URL, and a tap passes that URL to the ClickListener.
 */
package ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ClickListener
import app.location.ApiClient
import com.bumptech.glide.Glide
import com.liveearth.satellite.gps.navigation.maps.R
import epic.model.EpicModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import progress.ShimmerFrame

class EpicAdapter(var  epicList: List<EpicModel>, var context: Context,
                  var onClickCallback: ClickListener,):
    RecyclerView.Adapter<EpicAdapter.EpicViewHolder>() {

    val typeAds: Int = 0
    val typePost: Int = 1
    val empty: Int = 2

    /**
     * The list is replaced rather than merged, and notifyDataSetChanged rebinds every visible row.
     */
    fun filter(list: List<EpicModel>) {
        epicList=list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return epicList.size
    }

    inner class EpicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
         val epicImageView: ImageView = itemView.findViewById(R.id.epicImageView)
         val date: TextView = itemView.findViewById(R.id.date)

    }

    /**
     * Turns a timestamp such as "2015-10-31 00:36:33" into "2015/10/31", for use as both the label
     * and a URL path. Text that does not match the input pattern makes parse throw a
     * ParseException.
     */
    fun imageLink(dateText: String?):String
    {
        val originalFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // Locale.US keeps the output digits ASCII whatever the device locale, which matters
        // because the result goes into a URL.
        val targetFormat: DateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)
        val date = originalFormat.parse(dateText)
        return  targetFormat.format(date!!)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpicViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.epic_custom_layout, parent, false)
        return EpicViewHolder(view)
    }

    /**
     * The date is parsed twice per bind, once for the label and once for the URL.
     */
    override fun onBindViewHolder(holder: EpicViewHolder, position: Int) {
        val epic: EpicModel = epicList[position]
        val shimmerFrame = ShimmerFrame(context)
        shimmerFrame.setColors(R.color.lite_purple, R.color.card_view, R.color.white)
        shimmerFrame.build()
        shimmerFrame.setCornerRadius(5f)
        shimmerFrame.start()
        holder.date.text = imageLink(epic.date)

        // The URL is built from the formatted date path and the item's image name with a .png
        // suffix.
        val imageURL: String = ApiClient.url("https://api.nasa.gov/EPIC/archive/natural/"+ imageLink(epic.date) +"/png/"
                + epic.image
                + ".png?api_key=YOUR_NASA_API_KEY")

        // The shimmer frame is shown as the placeholder until Glide has loaded and center-cropped
        // the image.
        Glide.with(context).load(imageURL).centerCrop().
        placeholder(shimmerFrame).into(holder.epicImageView)
        holder.itemView.setOnClickListener {
            // The same string that Glide loaded is handed to the listener.
            onClickCallback.onCLick(imageURL)
        }
    }
}
