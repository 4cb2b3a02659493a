package q3

typealias CustomTileSource = app.map.CustomTileSource
