/*
 * Works out the proxy list for an address once, at construction, and keeps the iteration state
 * over it: an index into that list and a list of failed routes. The nested Selection holds a fixed
 * list of routes with its own cursor.
 */
package net.melroro

import okhttp3.Address
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Route
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.internal.connection.RealCall
import okhttp3.internal.connection.RouteDatabase

class RouteSelector(
    val address: Address,
    val routeDatabase: RouteDatabase,
    call: RealCall,
    val eventListener: EventListener,
) {
    val call: Call = call
    var proxies: List<Proxy> = listOf()
    var inetSocketAddresses: List<InetSocketAddress> = listOf()
    val failedRoutes = ArrayList<Route>()
    var nextProxyIndex: Int = 0

    init {
        // ResolveProxies reads address.proxySelector back through this instance, so the address
        // must be set before this runs.
        proxies = ResolveProxies(this, address.proxy, address.url).invoke()
        nextProxyIndex = 0
    }

    /**
     * With two proxies and nextProxyIndex at 2, this is true only while failedRoutes is not empty.
     */
    operator fun hasNext(): Boolean {
        return nextProxyIndex < proxies.size || failedRoutes.isNotEmpty()
    }


    class Selection(
        routes: ArrayList<Route>,
    ) {
        val routes: List<Route> = routes

        var nextRouteIndex: Int = 0

        operator fun hasNext(): Boolean {
            return nextRouteIndex < routes.size
        }
    }
}
