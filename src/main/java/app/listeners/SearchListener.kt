/*
 * Callback interface through which an implementer receives a search query string.
 */
package app.listeners

interface SearchListener {

    fun search(query: String)

}
