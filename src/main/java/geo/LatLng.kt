package geo

typealias LatLng = org.osmdroid.util.GeoPoint
