package com.a.a;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Stand-in for the loading-dialog library under this build's short name: a dialog that shows one
 * drawable while it is up.
 */
public class b extends DialogFragment {
    private int drawableRes;

    /**
     * Sets the drawable that the dialog shows.
     */
    public void a(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(drawableRes);
        return imageView;
    }
}
