package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.satellitemap.fragments.EvStation;

// Forwards a back-button click to the handler selected by index: 2 is EvStation's back button.
public final class ExitNoClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int index;

    public ExitNoClickListener(Fragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        if (index == 2) {
            EvStation.onBackButtonClick((EvStation) fragment, v);
        }
    }
}
