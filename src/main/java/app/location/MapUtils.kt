package app.location

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import org.osmdroid.api.IMapController
import org.osmdroid.util.GeoPoint

object MapUtils {
    /** Mapbox access tokens the traffic layer picks from; placeholders, none ship with the app. */
    private val mapBoxKeys = listOf("MAPBOX_ACCESS_TOKEN")
    var mAccessToken: String = ""

    fun getRandomKeyMapBox(): String = mapBoxKeys.random()

    /** Centres the map on point at the given zoom level, stopping a running animation first. */
    fun zoom(controller: IMapController, point: GeoPoint, level: Int) {
        controller.stopAnimation(false)
        controller.setZoom(level.toDouble())
        controller.setCenter(point)
    }

    /** Hides the soft keyboard of the focused view when context is an activity. */
    fun hideKeyboad(context: Context) {
        val focused = (context as? Activity)?.currentFocus ?: return
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(focused.windowToken, 0)
    }
}
