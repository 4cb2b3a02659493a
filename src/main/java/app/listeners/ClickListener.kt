/*
 * Callback interface through which an implementer receives a single string value.
 */
package app.listeners

interface ClickListener {
    fun onCLick(value:String)
}
