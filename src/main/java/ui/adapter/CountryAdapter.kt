/*
 * Shows a list of countries as RecyclerView rows with name, dial code, code and a flag image that
 * Glide loads from a URL built from the lowercased code and passed through ApiClient.url. `filter`
 * swaps in a new list and redraws every row. A row tap hands the trimmed country code to the
 * ClickListener.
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
import app.model.CountryCodeModel
import com.bumptech.glide.Glide
import com.liveearth.satellite.gps.navigation.maps.R
import java.util.Locale

class CountryAdapter(
    var countryList: List<CountryCodeModel>,
    var context: Context,
    val onClickCallback: ClickListener
) :
    RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {
    val typeAds = 0
    val typePost = 1
    val empty = 2

    /**
     * Replaces the list reference with no diffing, so notifyDataSetChanged rebinds every visible
     * row; an empty list just shows no rows.
     */
    fun filter(list: List<CountryCodeModel>) {
        countryList = list
        notifyDataSetChanged()
    }

    inner class CountryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val countryName: TextView = view.findViewById(R.id.country_name)
        val countryDialCode: TextView = view.findViewById(R.id.country_dial_code)
        val countryCode: TextView = view.findViewById(R.id.country_code)
        val flagimg: ImageView = view.findViewById(R.id.flag_img)
    }

    override fun getItemCount(): Int {
        return countryList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.iso_codes_layout, parent, false)
        return CountryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val itemModel: CountryCodeModel = countryList.get(position)
        holder.countryName.text = itemModel.name
        holder.countryDialCode.text = itemModel.dialCode
        holder.countryCode.text = itemModel.code
        // A null code is interpolated as the text "null", so the request asks for "null.png"
        // instead of failing.
        Glide.with(context)
            .load(ApiClient.url("https://www.travel-advisory.info/_resources/flags/h100/${itemModel.code?.lowercase(Locale.getDefault())}.png"))
            .centerCrop()
            .into(holder.flagimg)
        holder.itemView.setOnClickListener {
            // With a null code, `?.trim()` yields null and `toString()` turns it into the string
            // "null", so the callback always receives a non-null String.
            onClickCallback.onCLick(
                itemModel.code?.trim().toString()
            )
        }
    }
}
