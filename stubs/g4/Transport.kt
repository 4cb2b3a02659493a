// Stand-in for Google datatransport's Encoding (b_2) and Priority (d_2) under their shrunk names, as the event store
// pieces in app/ads/EventStoreTask and app/navigation/MapTapAndIntentHandler use them.
package g4

class b_2(@JvmField val name: String)

enum class d_2 { DEFAULT, VERY_LOW, HIGHEST }
