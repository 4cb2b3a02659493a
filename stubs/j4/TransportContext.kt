// Stand-in for Google transport-runtime's TransportContext (shrunk to j4.m_2) and EventInternal, with the members that
// app/navigation/MapTapAndIntentHandler calls.
package j4

import g4.d_2

/** Where events go: backend name b(), extras c() and priority d(). */
class m_2(private val backendName: String?, private val extras: ByteArray?, private val priority: d_2?) {
    fun b() = backendName
    fun c() = extras
    fun d() = priority

    class Builder {
        private var backendName: String? = null
        private var priority: d_2? = null
        @JvmField var b: ByteArray? = null

        fun b(name: String?) = apply { backendName = name }
        fun c(priority: d_2?) = apply { this.priority = priority }
        fun a() = m_2(backendName, b, priority)
    }

    companion object {
        @JvmStatic
        fun a() = Builder()
    }
}

/** An event with its metadata; i() gives a builder that adds to a copy. */
class EventInternal(@JvmField val metadata: Map<String, String>) {
    fun i() = Builder(metadata.toMutableMap())

    class Builder(private val metadata: MutableMap<String, String>) {
        fun a(name: String, value: String) = apply { metadata[name] = value }
        fun b() = EventInternal(metadata)
    }
}
