// Stand-in for Google transport-runtime's debug log (shrunk to n4.a_2): hands on to android.util.Log.
package n4

import android.util.Log

object a_2 {
    @JvmStatic
    fun a(tag: String, format: String, arg: Any?) {
        Log.d(tag, String.format(format, arg))
    }
}
