/*
 * Adapts a dialog button callback to one of two static handlers chosen by index, passing the
 * dialog and the pressed button value through unchanged.
 */
package app.navigation;

import android.app.Activity;
import android.content.DialogInterface;

import app.location.LocationHelper;

import com.example.satellitemap.fragments.Tools;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int index;

    public DialogClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (index) {
            case 0: Tools.onQuitDialogClick((Tools) target, dialog, which); break;
            // Any index but 0 treats the target as an Activity for the settings handler.
            default: LocationHelper.onOpenSettingsClick((Activity) target, dialog, which); break;
        }
    }
}
