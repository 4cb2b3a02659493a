/*
 * Shows nearby place categories as rows with a name and a Glide-loaded image. A row tap passes the
 * whole NearbyCatModel to the ItemClickListener. The list is held by reference and never replaced
 * here, so an owner that changes it must notify the adapter itself.
 */
package ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ItemClickListener
import app.model.NearbyCatModel
import com.bumptech.glide.Glide
import com.liveearth.satellite.gps.navigation.maps.R

class NearbyAdapter(
    private val context: Context,
    private val nearbyList: ArrayList<NearbyCatModel>,
    val callback: ItemClickListener
) : RecyclerView.Adapter<NearbyAdapter.NearbyViewHolder>() {

    val typeAds = 0
    val typePost = 1
    val empty = 2
    override fun getItemCount(): Int {
        return nearbyList.size
    }

    // Every row is a category: one span of the one-column grid.
    override fun getItemViewType(position: Int): Int = typePost

    override fun onBindViewHolder(holder: NearbyViewHolder, position: Int) {
        val model = nearbyList[position]
        holder.catName.text = model.catName
        // The listener is set again on every bind, so a recycled holder reports the model at its
        // current position, not an earlier one.
        holder.itemView.setOnClickListener {
            callback.onItemClick(model)
        }
        Glide.with(context).load(model.catImg).into(holder.nearbyImg)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearbyViewHolder {
        // Inflates with the parent's context and attachToRoot false, because RecyclerView attaches
        // row views itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.nearby_cat_recycler,
            parent,
            false
        )
        return NearbyViewHolder(view)
    }

    class NearbyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var catName = itemView.findViewById<TextView>(R.id.catName)
        val nearbyImg = itemView.findViewById<ImageView>(R.id.nearbyImg)
    }
}
