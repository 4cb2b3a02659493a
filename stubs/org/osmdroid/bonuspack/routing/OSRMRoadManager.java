// Stand-in for osmbonuspack's OSRM road manager (the library and the routing server are not to be had here):
// getRoad returns a plain route straight through the given points, with its length; the service and the mean
// (the profile path of a travel mode) are only kept.
package org.osmdroid.bonuspack.routing;

import android.content.Context;

import org.osmdroid.util.GeoPoint;

import java.util.ArrayList;

public class OSRMRoadManager {
    protected String mServiceUrl = "";
    protected String mMeanUrl = "";

    public OSRMRoadManager(Context context, String userAgent) {
    }

    public void setService(String serviceUrl) {
        mServiceUrl = serviceUrl;
    }

    public void setMean(String meanUrl) {
        mMeanUrl = meanUrl;
    }

    public Road getRoad(ArrayList<GeoPoint> waypoints) {
        Road road = new Road();
        for (GeoPoint point : waypoints) {
            if (!road.mRouteHigh.isEmpty()) {
                road.mLength += road.mRouteHigh.get(road.mRouteHigh.size() - 1).distanceToAsDouble(point) / 1000.0;
            }
            road.mRouteHigh.add(point);
        }
        return road;
    }
}
