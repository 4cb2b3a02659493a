// Stand-in for Play services Task (i_2) and Continuation (a_2) under their shrunk names, as
// app/navigation/MapTapAndIntentHandler implements them.
package l6

interface i_2

interface a_2 {
    fun b(task: i_2): Any?
}
