/*
 * Dialog click listener that dismisses its dialog, whatever button was pressed.
 */
package com.example.satellitemap

import android.content.DialogInterface

object CancelDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
