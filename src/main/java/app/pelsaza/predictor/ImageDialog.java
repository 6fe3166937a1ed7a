/*
 * Builds the dialog's whole content in code as a single ImageView showing the chart drawable,
 * using the host activity as its context instead of inflating a layout.
 */
package app.pelsaza.predictor;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.pelsaza.predictor.free.R;

/**
 * Shows the Chinese calendar method's chart.
 */
public class ImageDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView chart = new ImageView(getActivity());
        chart.setImageResource(R.drawable.chart);
        return chart;
    }
}
