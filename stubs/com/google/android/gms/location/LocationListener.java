// Stand-in for Play services location's listener: receives each fix from FusedLocationProviderClient.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
