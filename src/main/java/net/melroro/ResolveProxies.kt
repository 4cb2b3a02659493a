package net.melroro

import okhttp3.HttpUrl
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList
import java.net.Proxy

class ResolveProxies(
    val selector: RouteSelector,
    val proxy: Proxy?, val url: HttpUrl,
) : () -> List<Proxy> {
    override fun invoke(): List<Proxy> {
        // If the user specifies a proxy, try that and only that.
        if (proxy != null) return listOf(proxy)

        // If the URI lacks a host, don't call the ProxySelector.
        val uri = url.toUri()
        // The fallback keeps the result non-empty, so callers always get at least one proxy to
        // try.
        if (uri.host == null) return immutableListOf(Proxy.NO_PROXY)

        val proxiesOrNull = selector.address.proxySelector.select(uri)
        // A null or empty answer from the ProxySelector also falls back to a direct connection.
        if (proxiesOrNull.isNullOrEmpty()) return immutableListOf(Proxy.NO_PROXY)

        return proxiesOrNull.toImmutableList()
    }
}
