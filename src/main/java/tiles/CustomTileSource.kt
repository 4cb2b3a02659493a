package tiles

typealias CustomTileSource = app.map.CustomTileSource
