/*
 * Application class that keeps a static reference to itself, initialises Firebase and creates the
 * two app-open ad managers at startup. It then subscribes to the GpsSatellite/ADS_IDS node in the
 * Firebase Realtime Database. Each snapshot is read as AdConfig and copied into AdManager's timing
 * fields.
 */
package com.example.satellitemap

import android.app.Application
import com.example.satellitemap.adsPack.AppOpenAdManagerSatelliteMapClock
import com.example.satellitemap.adsPack.AppOpenSplashAdManagerSatelliteMap
import com.google.firebase.FirebaseApp
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import app.ads.AdConfig
import app.ads.AdManager

open class Initializer : Application(){

    companion object {
        var appOpenAdManagerNorthVpn: AppOpenAdManagerSatelliteMapClock? = null
        var appOpenSplashAdManager: AppOpenSplashAdManagerSatelliteMap? = null
        var gpsArea: Initializer? = null
        /**
         * Throws if called before onCreate has assigned gpsArea.
         */
        fun getStr(id:Int):String = gpsArea!!.getString(id)
    }

    private class AdsIdsListener : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            val value = dataSnapshot.getValue(AdConfig::class.java)
            if (value != null) {
                try {
                    value.let {
                        // The flag is set before the conversions, so it stays true even if one of
                        // them throws and the exception is ignored.
                        AdManager.haveGotSnapshot = true


                        AdManager.next_ads_time = it.next_ads_time.toLong()
                        AdManager.adShowAfter = it.adShowAfter.toInt()
                    }
                } catch (ex: Exception) {
                }
            }
        }

        override fun onCancelled(databaseError: DatabaseError) {
        }
    }

    private fun getDataFromFirebase() {
        val ref: DatabaseReference = FirebaseDatabase.getInstance().getReference("GpsSatellite")

        // The listener fires once with the current data and again on every change, so AdManager
        // follows the remote values while the app runs.
        ref.child("ADS_IDS").addValueEventListener(AdsIdsListener())
    }



    override fun onCreate() {
        // Assigned first so getStr works for everything created later in startup.
        gpsArea = this
        super.onCreate()
        FirebaseApp.initializeApp(this)

        appOpenAdManagerNorthVpn = AppOpenAdManagerSatelliteMapClock(this)
        appOpenSplashAdManager = AppOpenSplashAdManagerSatelliteMap(this)


        getDataFromFirebase()
    }
}
