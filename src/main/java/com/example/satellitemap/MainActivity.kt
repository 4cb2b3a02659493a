/*
 * Map screen activity that binds its GPS, zoom, search and map-type controls from activity_main
 * and obtains a fused location client from Google Play services. The views are looked up once in
 * onCreate.
 */
package com.example.satellitemap

import android.location.Location
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.liveearth.satellite.gps.navigation.maps.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {
    /**
     * Location created with a provider name only; onCreate then sets its latitude and longitude to
     * 0.
     */
    var clocation: Location = Location("dummy")
    var zoomValue: Float = 15.0f
    lateinit var gps: FloatingActionButton
    lateinit var zoomIn: Button
    lateinit var zoomOut: Button
    lateinit var locationSearch: EditText
    lateinit var search: Button
    lateinit var map2d: Button
    lateinit var mapType: FloatingActionButton
    lateinit var fusedLocationProvider: FusedLocationProviderClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        clocation.longitude = 0.0
        clocation.latitude = 0.0
        gps = findViewById(R.id.gps)
        zoomIn = findViewById(R.id.zoom_in)
        zoomOut = findViewById(R.id.zoom_out)
        locationSearch = findViewById(R.id.editText)
        search = findViewById(R.id.search)
        map2d = findViewById(R.id.type)
        // The client is tied to this activity's context.
        fusedLocationProvider = LocationServices.getFusedLocationProviderClient(this)
        zoomIn.setOnClickListener {

        }
        zoomOut.setOnClickListener {

        }

        // Returning false leaves the editor action to the view's default handling.
        locationSearch.setOnEditorActionListener { _, _, _ ->
            return@setOnEditorActionListener false
        }
    }


    override fun onStart() {
        super.onStart()



        // Runs on the IO dispatcher and is cancelled when the activity's lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {


        }
    }
}
