/*
 * Ready-made osmdroid tile sources for the standard street map and a satellite layer.
 */
package app.map

import org.osmdroid.tileprovider.tilesource.ITileSource
import org.osmdroid.tileprovider.tilesource.TileSourceFactory

object TileSources {
    val DEFAULT: ITileSource = TileSourceFactory.MAPNIK
    val SATELLITE: ITileSource = TileSourceFactory.USGS_SAT
}
