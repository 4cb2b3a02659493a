// Stand-in for osmbonuspack's Road (the library is not served here): the route's points and its length in km.
package org.osmdroid.bonuspack.routing;

import org.osmdroid.util.GeoPoint;

import java.util.ArrayList;

public class Road {
    public ArrayList<GeoPoint> mRouteHigh = new ArrayList<>();
    public double mLength;
}
