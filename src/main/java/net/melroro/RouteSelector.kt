package net.melroro

import h9.f0_2
import h9.o
import java.net.InetSocketAddress
import java.net.Proxy
import net.melroro.e_2

class RouteSelector(
    val address: h9.a_2,
    val routeDatabase: y1.a_2,
    call: e_2,
    val eventListener: o,
) {
    val call: h9.d_2 = call
    var proxies: List<Proxy> = listOf()
    var inetSocketAddresses: List<InetSocketAddress> = listOf()
    val failedRoutes = ArrayList<f0_2>()
    var nextProxyIndex: Int = 0

    init {
        // The proxy list is fixed here, and selection starts at its first entry.
        proxies = ResolveProxies(this, address.j, address.a).invoke()
        nextProxyIndex = 0
    }

    operator fun hasNext(): Boolean {
        // Failed routes keep this true even after every proxy has been used.
        return nextProxyIndex < proxies.size || failedRoutes.isNotEmpty()
    }


    class Selection(
        routes: ArrayList<f0_2>,
    ) {
        val routes: List<f0_2> = routes

        var nextRouteIndex: Int = 0

        /**
         * False at once for an empty route list.
         */
        operator fun hasNext(): Boolean {
            return nextRouteIndex < routes.size
        }
    }
}
