package net.melroro

import h9.s_2
import i9.c_2
import java.net.Proxy

class ResolveProxies(
    val selector: RouteSelector,
    val proxy: Proxy?, val url: s_2,
) : () -> List<Proxy> {
    override fun invoke(): List<Proxy> {
        // If the user specifies a proxy, try that and only that.
        if (proxy != null) return listOf(proxy)

        // If the URI lacks a host, don't call the ProxySelector.
        val uri = url.g()
        // The fallback keeps the result non-empty, so callers always get at least one proxy to
        // try.
        if (uri.host == null) return c_2.k(Proxy.NO_PROXY)

        val proxiesOrNull = selector.address.k.select(uri)
        // A null or empty answer from the ProxySelector also falls back to a direct connection.
        if (proxiesOrNull.isNullOrEmpty()) return c_2.k(Proxy.NO_PROXY)

        return c_2.v(proxiesOrNull)
    }
}
