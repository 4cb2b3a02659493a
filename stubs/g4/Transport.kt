// Stand-in for Google datatransport's Priority (d_2) under its shrunk name, as the event store piece in
// app/navigation/MapTapAndIntentHandler uses it.
package g4

enum class d_2 { DEFAULT, VERY_LOW, HIGHEST }
