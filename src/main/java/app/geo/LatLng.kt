package app.geo

typealias LatLng = org.osmdroid.util.GeoPoint
