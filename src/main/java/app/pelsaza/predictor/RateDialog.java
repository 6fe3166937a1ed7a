/*
 * Builds an AlertDialog titled with the app name that offers two choices. The Rate listener
 * records the flag through ReviewHelper, then opens the Play Store page for whatever package is
 * running, so the free build links to its own listing.
 */
package app.pelsaza.predictor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.pelsaza.predictor.free.R;
import app.pelsaza.predictor.helper.ReviewHelper;

/**
 * Asks the user to rate the app. Rate sets the "Review" flag and opens the app's store page; Later
 * only closes the dialog.
 */
public class RateDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.app_name)
                .setMessage("Enjoying the app? Please rate it.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stored before the store opens, so the flag is kept even if starting the
                        // view intent fails.
                        new ReviewHelper(getActivity()).setBoolean("Review", true);
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
                    }
                })
                .setNegativeButton("Later", null)
                .create();
    }
}
