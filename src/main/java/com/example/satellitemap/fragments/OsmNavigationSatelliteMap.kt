/*
 * Centres the map on the start point from the arguments and routes from the current point to the
 * destination off the main thread. It draws the route line with two markers, then refreshes the
 * speed and progress readouts from every fix that LocationTracker delivers. current is the shared
 * position: the arguments seed it, each fix replaces it, drawRoute routes from it and the
 * current-point button animates to it. route keeps the detailed points of the last road, and
 * showProgress measures against it after each draw and each fix. The tracker starts in
 * onCreateView and is stopped in onDestroyView.
 */
package com.example.satellitemap.fragments

import android.location.Location
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding.OsmNavigationSatelliteMapBinding
import app.location.LocationCallback
import app.location.LocationTracker
import app.navigation.OsmNavigationSatelliteMapArgs
import com.liveearth.satellite.gps.navigation.maps.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.osmdroid.bonuspack.routing.OSRMRoadManager
import org.osmdroid.config.Configuration
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import kotlin.math.roundToInt
import app.navigation.OsmMenuClickRouter

/**
 * Turn-by-turn screen: the route from the current point to the destination given in its four
 * arguments, followed with live fixes (speed, distance to the next route point, what remains).
 */
class OsmNavigationSatelliteMap : Fragment() {
    lateinit var binding: OsmNavigationSatelliteMapBinding
    private lateinit var locationRepository: LocationTracker
    private lateinit var current: GeoPoint
    private lateinit var destination: GeoPoint
    private var route: List<GeoPoint> = emptyList()
    private var currentMarker: Marker? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Loaded before the binding is inflated, since the map view reads osmdroid's configuration
        // when it is created.
        Configuration.getInstance().load(requireContext(), PreferenceManager.getDefaultSharedPreferences(requireContext()))
        binding = OsmNavigationSatelliteMapBinding.inflate(inflater, container, false)
        val args = OsmNavigationSatelliteMapArgs.fromBundle(requireArguments())
        current = GeoPoint(args.currentLat.toDouble(), args.currentLng.toDouble())
        destination = GeoPoint(args.destLat.toDouble(), args.destLng.toDouble())
        binding.map.setMultiTouchControls(true)
        binding.map.controller.setZoom(15.0)
        binding.map.controller.setCenter(current)
        binding.btnCurrentpoint.setOnClickListener(OsmMenuClickRouter(this, 4))
        binding.btnRedraw.setOnClickListener { drawRoute() }
        binding.btnDismiss.setOnClickListener { findNavController().popBackStack() }
        drawRoute()
        locationRepository = LocationTracker(requireContext(), object : LocationCallback {
            override fun onLocation(location: Location) {
                current = GeoPoint(location)
                // currentMarker is null until the first route is drawn, so earlier fixes move no
                // marker.
                currentMarker?.position = current
                // speed is in m/s, and multiplying by 3.6 gives km/h; for example, 10 m/s shows 36
                // km/h.
                binding.speed.text = "${(location.speed * 3.6).roundToInt()} km/h"
                showProgress(location.speed)
                binding.map.invalidate()
            }
        })
        return binding.root
    }

    companion object {
        /** The current-point button: back to the latest fix. */
        @JvmStatic
        fun onLayoutClick(fragment: OsmNavigationSatelliteMap, view: View) {
            fragment.binding.map.controller.animateTo(fragment.current)
        }
    }

    override fun onDestroyView() {
        locationRepository.stopLocation()
        super.onDestroyView()
    }

    /** Routes from the current point to the destination and draws the line with both markers. */
    private fun drawRoute() {
        binding.progressbar.visibility = View.VISIBLE
        // Captured now, so the route starts where the user was when it was asked for, even if a
        // fix arrives meanwhile.
        val start = current
        val roadManager = OSRMRoadManager(requireContext(), "")
        // Runs in the view's lifecycle scope, so the routing work is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val road = withContext(Dispatchers.IO) { roadManager.getRoad(arrayListOf(start, destination)) }
            route = road.mRouteHigh
            val line = Polyline(binding.map)
            line.setPoints(route)
            line.outlinePaint.color = resources.getColor(R.color.blueColor, null)
            line.outlinePaint.strokeWidth = 16f
            // Cleared first, so a redraw replaces the old line and markers instead of stacking
            // them.
            binding.map.overlays.clear()
            binding.map.overlays.add(line)
            currentMarker = addMarker(current, "Current Location")
            addMarker(destination, "Destination")
            binding.map.invalidate()
            binding.progressbar.visibility = View.GONE
            // A speed of 0 makes the time read "--" until a fix reports movement.
            showProgress(0f)
        }
    }

    private fun addMarker(point: GeoPoint, title: String) = Marker(binding.map).also {
        it.position = point
        it.title = title
        binding.map.overlays.add(it)
    }

    /**
     * The next route point is the one from which the way on is shortest; remaining time is only
     * given while moving (speed in m/s).
     */
    private fun showProgress(speed: Float) {
        if (route.isEmpty()) return
        // tail[i] is the distance along the route from point i to its end, so the last entry stays
        // 0. For example, legs A–B of 100 m and B–C of 50 m give tail [150, 50, 0].
        val tail = DoubleArray(route.size)
        for (i in route.size - 2 downTo 0) tail[i] = tail[i + 1] + route[i].distanceToAsDouble(route[i + 1])
        // Picks the point whose straight distance plus remaining route is least. With current 110
        // m from A, 30 m from B and 90 m from C, the costs are 260, 80 and 90, so B wins. The
        // readouts then show 30 m and 0.1 km, and at 2 m/s, 80/2/60 rounds to 1 min.
        val next = route.indices.minBy { current.distanceToAsDouble(route[it]) + tail[it] }
        val toNext = current.distanceToAsDouble(route[next])
        val metres = toNext + tail[next]
        binding.nextstepmeter.text = "${toNext.roundToInt()} m"
        binding.remains.text = String.format("%.1f km", metres / 1000)
        binding.remainstime.text = if (speed > 0) "${(metres / speed / 60).roundToInt()} min" else "--"
    }
}
