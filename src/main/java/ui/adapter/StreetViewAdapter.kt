/*
 * Lists Street View spots as rows titled with place name and country. A row tap builds a
 * google.streetview URI from that entry's latitude and longitude and sends it to the Google Maps
 * app. Any exception from building or starting that intent is shown as a short toast.
 */
package ui.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.model.StreetviewModel
import com.liveearth.satellite.gps.navigation.maps.R
import progress.ShimmerFrame

class StreetViewAdapter(
    var streetViewsList: List<StreetviewModel>,
    var context: Context,
) :
    RecyclerView.Adapter<StreetViewAdapter.StreetViewHolder>() {

    val typeAds = 0
    val typePost = 1
    val empty = 2

    inner class StreetViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleMain: TextView = view.findViewById(R.id.titleMain)
    }

    override fun getItemCount(): Int {
        return streetViewsList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreetViewHolder {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.wonder_adapter, parent, false)
        return StreetViewHolder(view)
    }

    override fun onBindViewHolder(holder: StreetViewHolder, position: Int) {
        val model = streetViewsList[position]

        val shimmerFrame = ShimmerFrame(context)
        shimmerFrame.setColors(R.color.lite_purple, R.color.card_view, R.color.white)
        shimmerFrame.build()
        shimmerFrame.setCornerRadius(5f)
        shimmerFrame.start()

        // Four spaces separate the name from the bracketed country, e.g. name "Colosseum" and
        // country "Italy" give "Colosseum    (Italy)".
        holder.titleMain.text = model.name + "    (" + model.country + ")"

        holder.itemView.setOnClickListener {

            try {
                // The position captured at bind time is read when the click happens; lat 41.89 and
                // long 12.49 give "google.streetview:cbll=41.89,12.49".
                val uri: Uri =
                    Uri.parse("google.streetview:cbll=${streetViewsList[position].lat},${streetViewsList[position].long}")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // Pinning the Maps package means a device without that app throws
                // ActivityNotFoundException, which the catch below turns into a toast.
                intent.setPackage("com.google.android.apps.maps")
                context.startActivity(intent)
            } catch (e: Exception) {
                // An exception with no message shows the text "null", since toString is called on
                // the nullable message.
                Toast.makeText(context, e.message.toString(), Toast.LENGTH_SHORT).show()
            }
        }

    }
}
