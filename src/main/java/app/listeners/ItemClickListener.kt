package app.listeners

import app.model.NearbyCatModel

/**
 * Passes the whole NearbyCatModel, so handlers can read its code and marker.
 */
interface ItemClickListener {
    //listener for nearby category onclick
    fun onItemClick(item:NearbyCatModel)
}
