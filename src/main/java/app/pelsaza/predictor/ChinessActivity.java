/*
 * Predicts a baby's sex from the mother's age and a month chosen in a spinner, using a fixed table
 * of ages and months. A click on the calculate button checks the age, hides the input container,
 * shows loadingDialog and calls calculateSex. calculateSex reads the spinner and calls showResult
 * once with "Girl" or "Boy". showResult sets the image and the static resultSex at once, then
 * starts a background ticker that posts to the main thread; the ticker reveals the result after
 * about 6.5 s and may show an interstitial ad after about 7.5 s. shareResult builds its text from
 * resultSex.
 */
package app.pelsaza.predictor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import app.pelsaza.predictor.free.R;
import app.pelsaza.predictor.helper.ReviewHelper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ChinessActivity extends AppCompatActivity {

    EditText ageInput;
    Spinner monthSpinner;
    String selectedMonth;
    Button calculateButton;
    ImageView childImage;
    RelativeLayout resultLayout;
    private com.a.a.b loadingDialog;
    private InterstitialAd interstitialAd;
    private Handler handler = new Handler();
    /**
     * Advanced by the worker thread in showResult; it starts at 0 for each new activity instance,
     * which the tick numbers 130 and 150 rely on.
     */
    int progress = 0;
    /**
     * Month names are compared with equals, so spinner items must match these spellings and
     * capitals exactly; any other item text falls through to Boy.
     */
    private final String monthJanuary = "January";
    private final String monthFebruary = "February";
    private final String monthMarch = "March";
    private final String monthApril = "April";
    private final String monthMay = "May";
    private final String monthJune = "June";
    private final String monthJuly = "July";
    private final String monthAugust = "August";
    private final String monthSeptember = "September";
    private final String monthOctober = "October";
    private final String monthNovember = "November";
    private final String monthDecember = "December";
    private final String girlLabel = "Girl";
    private final String boyLabel = "Boy";
    ImageView infoButton;
    /**
     * Set by the click handler just before calculateSex reads it.
     */
    int age = 0;
    ReviewHelper reviewHelper;
    /**
     * Static, so the last result is shared across instances of this activity and is what
     * shareResult reads.
     */
    public static String resultSex;

    public void showResult(String sex) {
        resultSex = sex;
        // Any string other than "Girl" or "Boy" leaves the image as it was, although resultSex
        // still takes the string.
        switch (sex) {
            case "Girl":
                childImage.setImageResource(R.drawable.girl_result);
                break;
            case "Boy":
                childImage.setImageResource(R.drawable.boy_result);
                break;
        }
        // Ticks every 50 ms, up to 151 times. At count 130 (about 6.5 s) the loading dialog closes
        // and the result appears. At 150 (about 7.5 s) the interstitial may show. Each post acts on
        // the count at which it was posted, and the ticks stop once the screen is destroyed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (progress <= 150 && !isDestroyed()) {
                    final int count = ++progress;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (count == 130) {
                                loadingDialog.dismissAllowingStateLoss();
                                resultLayout.setVisibility(View.VISIBLE);
                            }
                            if (count == 150) {
                                // The handler already runs this on the main thread, so
                                // runOnUiThread executes the action at once.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (interstitialAd.isLoaded())
                                            interstitialAd.show();
                                    }
                                });
                            }
                        }
                    });
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    public void calculateSex() {

        // Reads the spinner directly at calculation time, replacing whatever the selection
        // listener stored.
        selectedMonth = monthSpinner.getSelectedItem().toString();
        // Logged at error level under the tag "month", for example "March : 25".
        Log.e("month", selectedMonth + " : " + age);
        // The cases cover every age from 18 to 45, the same range the click handler accepts, so
        // each accepted age calls showResult exactly once.
        switch (age) {
            // Age 18 gives Boy for February and April through December.
            case 18:
                if (selectedMonth.equals(monthJanuary) || selectedMonth.equals(monthMarch)) {
                    showResult(girlLabel);
                } else {
                    showResult(boyLabel);
                }
                break;
            // Age 19 gives Boy for January, March and June through October.
            case 19:
                if (selectedMonth.equals(monthFebruary) || selectedMonth.equals(monthApril) || selectedMonth.equals
                        (monthMay) || selectedMonth.equals(monthNovember) || selectedMonth.equals(monthDecember)) {
                    showResult(girlLabel);
                } else {
                    showResult(boyLabel);
                }
                break;
            // Age 20 gives Boy for February, April through September, November and December.
            case 20:
                if (selectedMonth.equals(monthJanuary) || selectedMonth.equals(monthMarch) || selectedMonth.equals
                        (monthOctober))
                    showResult(girlLabel);
                else
                    showResult(boyLabel);
                break;
            // Age 21 gives Boy only for January.
            case 21:
                if (selectedMonth.equals(monthFebruary) || selectedMonth.equals(monthMarch) || selectedMonth.equals
                        (monthApril) || selectedMonth.equals(monthMay) ||
                        selectedMonth.equals(monthJune) || selectedMonth.equals(monthJuly) || selectedMonth.equals
                        (monthAugust) || selectedMonth.equals(monthSeptember) || selectedMonth.equals(monthOctober) ||
                        selectedMonth.equals(monthNovember) || selectedMonth.equals(monthDecember)) {
                    showResult(girlLabel);
                } else
                    showResult(boyLabel);
                break;
            // Age 22 gives Boy for February, March, May and August.
            case 22:
                if (selectedMonth.equals(monthJanuary) || selectedMonth.equals(monthApril) || selectedMonth
                        .equals(monthJune) ||
                        selectedMonth.equals(monthJuly) || selectedMonth.equals(monthSeptember) || selectedMonth
                        .equals(monthOctober)
                        || selectedMonth.equals(monthNovember) || selectedMonth.equals(monthDecember)) {
                    showResult(girlLabel);
                } else {
                    showResult(boyLabel);
                }

                break;
            // Age 23 gives Boy for January, February, April, May, July and September through
            // November.
            case 23:
                if (selectedMonth.equals(monthMarch) || selectedMonth.equals(monthJune) || selectedMonth.equals
                        (monthAugust) || selectedMonth.equals(monthDecember))
                    showResult(girlLabel);
                else
                    showResult(boyLabel);

                break;
            // Age 24 gives Boy for January, March, April, June and July.
            case 24:
                if (selectedMonth.equals(monthFebruary) || selectedMonth.equals(monthMay) || selectedMonth.equals
                        (monthAugust) || selectedMonth.equals(monthSeptember) || selectedMonth
                        .equals(monthOctober)
                        || selectedMonth.equals(monthNovember) || selectedMonth.equals(monthDecember)) {
                    showResult(girlLabel);
                } else {
                    showResult(boyLabel);
                }

                break;
            // Age 25 gives Boy for February, March, June and August through December.
            case 25:
                if (selectedMonth.equals(monthJanuary) || selectedMonth.equals(monthApril) || selectedMonth.equals
                        (monthMay) || selectedMonth.equals(monthJuly))
                    showResult(girlLabel);
                else
                    showResult(boyLabel);
                break;
            // Age 26 gives Boy for January, March, June and August through December.
            case 26:
                if (selectedMonth.equals(monthFebruary) || selectedMonth.equals(monthApril) || selectedMonth.equals
                        (monthMay) || selectedMonth.equals(monthJuly))
                    showResult(girlLabel);
                else
                    showResult(boyLabel);

                break;
            // Age 27 gives Boy for February, April, July through October and December.
            case 27:
                if (selectedMonth.equals(monthJanuary) || selectedMonth.equals(monthMarch) || selectedMonth.equals
                        (monthMay) || selectedMonth.equals(monthJune)
                        || selectedMonth.equals(monthNovember))
                    showResult(girlLabel);
                else
                    showResult(boyLabel);

                break;
            // Age 28 gives Boy for January, March and July through October.
            case 28:
                if (selectedMonth.equals(monthFebruary) || selectedMonth.equals(monthApril) || selectedMonth.equals
                        (monthMay) || selectedMonth.equals(monthJune)
                        || selectedMonth.equals(monthNovember) || selectedMonth.equals(monthDecember))
                    showResult(girlLabel);
                else showResult(boyLabel);

                break;
            // Age 29 gives Boy for February and May through September.
            case 29:
                if (selectedMonth.equals(monthJanuary) || selectedMonth.equals(monthMarch) || selectedMonth.equals
                        (monthApril) || selectedMonth.equals(monthOctober)
                        || selectedMonth.equals(monthNovember) || selectedMonth.equals(monthDecember))
                    showResult(girlLabel);
                else showResult(boyLabel);

                break;
            // Age 30 gives Boy for January, November and December.
            case 30:
                if (selectedMonth.equals(monthFebruary) || selectedMonth.equals(monthMarch) || selectedMonth.equals
                        (monthApril) ||
                        selectedMonth.equals(monthMay) || selectedMonth.equals(monthJune) || selectedMonth.equals
                        (monthJuly) ||
                        selectedMonth.equals(monthAugust) || selectedMonth.equals(monthSeptember) ||
                        selectedMonth.equals(monthOctober))
                    showResult(girlLabel);
                else showResult(boyLabel);

                break;
            // Age 31 gives Boy for January, March and December.
            case 31:
                if (selectedMonth.equals(monthFebruary) || selectedMonth.equals(monthApril) || selectedMonth.equals
                        (monthMay) || selectedMonth.equals(monthMay) ||
                        selectedMonth.equals(monthJune) || selectedMonth.equals(monthJuly) || selectedMonth.equals
                        (monthAugust) || selectedMonth.equals(monthSeptember) ||
                        selectedMonth.equals(monthOctober) || selectedMonth.equals(monthNovember))
                    showResult(girlLabel);
                else showResult(boyLabel);

                break;
            // Age 32 gives Boy for January, March and December, the same split as age 31.
            case 32:
                if (selectedMonth.equals(monthFebruary) || selectedMonth.equals(monthApril) || selectedMonth.equals
                        (monthMay) || selectedMonth.equals(monthJune) ||
                        selectedMonth.equals(monthJuly) || selectedMonth.equals(monthAugust) || selectedMonth.equals
                        (monthSeptember) || selectedMonth.equals(monthOctober) ||
                        selectedMonth.equals(monthNovember))
                    showResult(girlLabel);
                else showResult(boyLabel);

                break;
            // Age 33 gives Boy for February, April, August and December.
            case 33:
                if (selectedMonth.equals(monthJanuary) || selectedMonth.equals(monthMarch) || selectedMonth.equals
                        (monthMay) || selectedMonth.equals(monthJune) ||
                        selectedMonth.equals(monthJuly) || selectedMonth.equals(monthSeptember) || selectedMonth
                        .equals(monthOctober) || selectedMonth.equals(monthNovember))
                    showResult(girlLabel);
                else showResult(boyLabel);

                break;
            // Age 34 gives Boy for February, March, August, November and December.
            case 34:
                if (selectedMonth.equals(monthJanuary) || selectedMonth.equals(monthApril) || selectedMonth.equals
                        (monthMay) || selectedMonth.equals(monthJune) ||
                        selectedMonth.equals(monthJuly) || selectedMonth.equals(monthSeptember) || selectedMonth
                        .equals(monthOctober))
                    showResult(girlLabel);
                else showResult(boyLabel);

                break;
            // Age 35 gives Boy for January, February, April, August, November and December.
            case 35:
                if (selectedMonth.equals(monthMarch) || selectedMonth.equals(monthMay) || selectedMonth.equals
                        (monthJune) || selectedMonth.equals(monthJuly) ||
                        selectedMonth.equals(monthSeptember) || selectedMonth.equals(monthOctober))
                    showResult(girlLabel);
                else showResult(boyLabel);

                break;
            // Age 36 gives Boy for February, March, May and September through December.
            case 36:
                if (selectedMonth.equals(monthJanuary) || selectedMonth.equals(monthApril) || selectedMonth.equals
                        (monthJune) || selectedMonth.equals(monthJuly) || selectedMonth
                        .equals(monthAugust))
                    showResult(girlLabel);
                else showResult(boyLabel);

                break;
            // Age 37 gives Boy for January, March, April, August, October and December.
            case 37:
                if (selectedMonth.equals(monthFebruary) || selectedMonth.equals(monthMay) || selectedMonth.equals
                        (monthJune) || selectedMonth.equals(monthJuly) || selectedMonth
                        .equals(monthSeptember) || selectedMonth.equals(monthNovember))
                    showResult(girlLabel);
                else showResult(boyLabel);

                break;
            // Age 38 gives Boy for February, April, May, July, September and November.
            case 38:
                if (selectedMonth.equals(monthJanuary) || selectedMonth.equals(monthMarch) || selectedMonth.equals
                        (monthJune) || selectedMonth.equals(monthAugust) ||
                        selectedMonth.equals(monthOctober) || selectedMonth.equals(monthDecember))
                    showResult(girlLabel);
                else showResult(boyLabel);

                break;
            // Age 39 gives Boy for January, March, April, May, August and October.
            case 39:
                if (selectedMonth.equals(monthFebruary) || selectedMonth.equals(monthJune) || selectedMonth.equals
                        (monthJuly) || selectedMonth.equals(monthSeptember)
                        || selectedMonth.equals(monthNovember) || selectedMonth.equals(monthDecember))
                    showResult(girlLabel);
                else showResult(boyLabel);

                break;
            // Age 40 gives Boy for February, April, June, July, September and November.
            case 40:
                if (selectedMonth.equals(monthJanuary) || selectedMonth.equals(monthMarch) || selectedMonth.equals
                        (monthMay) || selectedMonth.equals(monthAugust)
                        || selectedMonth.equals(monthOctober) || selectedMonth.equals(monthDecember))
                    showResult(girlLabel);
                else showResult(boyLabel);

                break;
            // Age 41 gives Boy for February, March, May, July, August, October and December.
            case 41:
                if (selectedMonth.equals(monthJanuary) || selectedMonth.equals(monthApril) || selectedMonth.equals
                        (monthJune) || selectedMonth.equals(monthSeptember)
                        || selectedMonth.equals(monthNovember))
                    showResult(girlLabel);
                else showResult(boyLabel);

                break;
            // Age 42 gives Boy for February, April, June, August, September and November.
            case 42:
                if (selectedMonth.equals(monthJanuary) || selectedMonth.equals(monthMarch) || selectedMonth.equals
                        (monthMay) || selectedMonth.equals(monthJuly)
                        || selectedMonth.equals(monthOctober) || selectedMonth.equals(monthDecember))
                    showResult(girlLabel);
                else showResult(boyLabel);

                break;
            // Age 43 gives Boy for January, March, May, July and September through December.
            case 43:
                if (selectedMonth.equals(monthFebruary) || selectedMonth.equals(monthApril) || selectedMonth.equals
                        (monthJune) || selectedMonth.equals(monthAugust))
                    showResult(girlLabel);
                else showResult(boyLabel);

                break;
            // Age 44 gives Boy for January, February, April, May, June, August and October.
            case 44:
                if (selectedMonth.equals(monthMarch) || selectedMonth.equals(monthJuly) || selectedMonth.equals
                        (monthSeptember) || selectedMonth.equals(monthNovember)
                        || selectedMonth.equals(monthDecember))
                    showResult(girlLabel);
                else showResult(boyLabel);

                break;
            // Age 45 gives Boy for February, March, July, September, November and December.
            case 45:
                if (selectedMonth.equals(monthJanuary) || selectedMonth.equals(monthApril) || selectedMonth.equals
                        (monthMay) || selectedMonth.equals(monthJune)
                        || selectedMonth.equals(monthAugust) || selectedMonth.equals(monthOctober))
                    showResult(girlLabel);
                else showResult(boyLabel);

                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When the "Review" flag from reviewHelper is false, back shows RateDialog and stays on
        // this screen; otherwise it opens HomeActivity and finishes this one with a slide
        // animation.
        if (!reviewHelper.getBoolean("Review")) {
            RateDialog frag = new RateDialog();
            frag.show(getFragmentManager(), getResources().getString(R.string.app_name));
        } else {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chinese);
        ageInput = findViewById(R.id.mothrAge);
        monthSpinner = findViewById(R.id.spinner);
        calculateButton = findViewById(R.id.calculate);
        childImage = findViewById(R.id.childImage);
        final LinearLayout container = findViewById(R.id.container);
        loadingDialog = new com.a.a.b();
        infoButton = findViewById(R.id.imgBtn);
        reviewHelper = new ReviewHelper(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input marks the field with an error instead of showing a toast.
                if (!ageInput.getText().toString().equals("")) {
                    age = Integer.parseInt(ageInput.getText().toString());
                    // Ages outside 18 to 45 have no row in calculateSex, so they are turned away
                    // here.
                    if (age < 18 || age > 45)
                        Toast.makeText(ChinessActivity.this, "Please Correct Date", Toast.LENGTH_SHORT).show();
                    else {
                        // The inputs are hidden and loadingDialog is shown before calculateSex,
                        // whose ticker later dismisses it at tick 130.
                        container.setVisibility(View.GONE);
                        loadingDialog.a(R.drawable.loading);
                        loadingDialog.show(getFragmentManager(), "Calculating");
                        calculateSex();
                    }
                } else {
                    ageInput.setError("can't be empty");
                }

            }
        });

        resultLayout = findViewById(R.id.resultRL);
        // Initial value; String.valueOf turns a missing selection into the text "null".
        selectedMonth = String.valueOf(monthSpinner.getSelectedItem());

        monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the field in step with the spinner, although calculateSex reads the
                // spinner again itself.
                selectedMonth = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageDialog frag = new ImageDialog();
                frag.show(getFragmentManager(), "");
            }
        });

        // Requested once each time this activity is created; showResult shows it only if it has
        // loaded by tick 150.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        AdView adMobView = findViewById(R.id.adView);
        // The banner request registers one test device identifier, while the interstitial request
        // above has none.
        AdRequest bannerRequest = new AdRequest.Builder()
                .addTestDevice("251355E1F61662392E1421D16589703A")
                .build();
        adMobView.loadAd(bannerRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void shareResult(View v) {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // Uses the static resultSex, which holds the latest result from any instance of this
        // activity.
        String mystring = "According to Chinese Calendar Method future baby is a " + resultSex + "" +
                "   Download the app here:" +
                "https://play.google.com/store/apps/details?id=" + getPackageName();
        sharingIntent.putExtra(Intent.EXTRA_TEXT, mystring);
        startActivity(Intent.createChooser(sharingIntent, "Share"));
    }
}
