/*
 * Inflates wonder_adapter with the adapter's own context, and WonderHolder looks up titleMain once
 * per inflated row. Each bind only sets that text to the entry's name, so a null name shows empty
 * text. The row count follows wondersList directly.
 */
package ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.wonders.WondersData
import com.liveearth.satellite.gps.navigation.maps.R

/**
 * One wonder_adapter row per wonder of assets/wonders.json, showing its name.
 */
class WondersAdapter(
    var wondersList: List<WondersData.Wonder>,
    var context: Context,
) : RecyclerView.Adapter<WondersAdapter.WonderHolder>() {

    inner class WonderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleMain: TextView = view.findViewById(R.id.titleMain)
    }

    override fun getItemCount(): Int {
        return wondersList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WonderHolder {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.wonder_adapter, parent, false)
        return WonderHolder(view)
    }

    override fun onBindViewHolder(holder: WonderHolder, position: Int) {
        holder.titleMain.text = wondersList[position].name
    }
}
