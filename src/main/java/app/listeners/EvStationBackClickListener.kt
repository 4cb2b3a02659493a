package app.listeners

import android.view.View
import com.example.satellitemap.fragments.EvStation

/** Forwards a click to the handler its index selects: 2 is EvStation's back button. */
class EvStationBackClickListener(private val target: Any, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            2 -> EvStation.onBackButtonClick(target as EvStation, v)
        }
    }
}
