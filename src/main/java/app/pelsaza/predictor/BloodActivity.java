/*
 * Predicts a baby's sex from the two ages typed into the mothrBlood and dadBlood fields. onClick
 * checks both inputs, then startCalculation shows loadingDialog and runs a background ticker that
 * posts each tick to the main thread. At tick 100, calculateResult compares the fractional parts
 * of father/4 and mother/3 to pick the girl or boy image, and it stores the answer for
 * shareResult. An interstitial ad requested in onCreate may show at tick 130, and the progress
 * counter that drives this timing is shared between the ticker and the activity.
 */
package app.pelsaza.predictor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.pelsaza.predictor.free.R;
import app.pelsaza.predictor.helper.ReviewHelper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class BloodActivity extends AppCompatActivity implements View.OnClickListener {
    EditText motherInput, fatherInput;
    Button calculateButton;
    LinearLayout inputLayout;
    RelativeLayout resultLayout, rootLayout;
    ImageView childImage;
    ReviewHelper reviewHelper;
    String result;
    private com.a.a.b loadingDialog;
    private InterstitialAd interstitialAd;
    /**
     * Fractional parts from the latest calculation, each at least 0 and below 1.
     */
    private double fatherFraction = 0, motherFraction = 0;
    private Handler handler = new Handler();
    /**
     * Advanced by the worker thread in startCalculation; it starts at 0 for each new activity
     * instance, which the tick numbers 100 and 130 rely on.
     */
    int progress = 0;

    public void calculateResult() {
        int motherAge = Integer.parseInt(motherInput.getText().toString());
        int fatherAge = Integer.parseInt(fatherInput.getText().toString());

        // For age 30 this is 7.5 - 7 = 0.5, the fractional part of age divided by 4, because the
        // int division drops the fraction.
        fatherFraction = (fatherAge / 4.0) - (fatherAge / 4);
        // For age 25 this is 8.333 - 8 = 0.333, the fractional part of age divided by 3.
        motherFraction = (motherAge / 3.0) - (motherAge / 3);

        loadingDialog.dismissAllowingStateLoss();
        // With those numbers, 0.333 < 0.5 gives Girl; equal fractions, such as 0 for both a mother
        // of 21 and a father of 20, give Boy.
        if (motherFraction < fatherFraction) {
            childImage.setImageResource(R.drawable.girl_result);
            resultLayout.setVisibility(View.VISIBLE);
            // Kept so shareResult can build its text from it.
            result = "Girl";
        } else {
            childImage.setImageResource(R.drawable.boy_result);
            resultLayout.setVisibility(View.VISIBLE);
            result = "Boy";
        }
    }

    public void startCalculation() {
        loadingDialog.a(R.drawable.loading);
        loadingDialog.show(getFragmentManager(), "Calculating");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs 131 times, 50 ms apart, for about 6.5 seconds, and stops once the screen is
                // destroyed. The result appears at count 100, about 5 seconds in.
                while (progress <= 130 && !isDestroyed()) {
                    final int count = ++progress;
                    // The Handler was created on the main thread, so view changes run there. Each
                    // post acts on the count at which it was posted.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on every tick; the first tick hides the inputs and later calls
                            // change nothing.
                            inputLayout.setVisibility(View.GONE);
                            if (count == 100)
                                calculateResult();
                            // If the ad has not finished loading by this tick, it is not shown for
                            // this calculation.
                            if (count == 130 && interstitialAd.isLoaded())
                                interstitialAd.show();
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bloodCalculate:
                // An empty field is caught here, before parseInt sees it.
                if (motherInput.getText().toString().equals("") || fatherInput.getText().toString().equals("")) {
                    Toast.makeText(this, "Please Enter valid Input", Toast.LENGTH_SHORT).show();
                } else {
                    int motherAge = Integer.parseInt(motherInput.getText().toString());
                    int fatherAge = Integer.parseInt(fatherInput.getText().toString());
                    // Accepted ranges are 18 to 50 for the mother and 18 to 60 for the father,
                    // both inclusive; anything else gets the same toast as empty input.
                    if (motherAge < 18 || motherAge > 50 || fatherAge < 18 || fatherAge > 60) {
                        Toast.makeText(this, "Please Enter valid Input", Toast.LENGTH_SHORT).show();
                    } else {
                        startCalculation();
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood);
        motherInput = findViewById(R.id.mothrBlood);
        fatherInput = findViewById(R.id.dadBlood);
        calculateButton = findViewById(R.id.bloodCalculate);
        inputLayout = findViewById(R.id.bloodLinear);
        childImage = findViewById(R.id.childImage);
        resultLayout = findViewById(R.id.resultRL);
        rootLayout = findViewById(R.id.rootLayout);
        calculateButton.setOnClickListener(this);
        loadingDialog = new com.a.a.b();
        reviewHelper = new ReviewHelper(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // The interstitial is requested once each time this activity is created and is shown only
        // at tick 130 of a calculation.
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

        // Uses result from the latest calculation, which holds "Girl" or "Boy" once a calculation
        // has passed tick 100.
        String mystring = "According to Blood Update Method  future baby is a  " + result + "  Download the " +
                "app here:" +
                "  https://play.google.com/store/apps/details?id=" + getPackageName();
        sharingIntent.putExtra(Intent.EXTRA_TEXT, mystring);
        startActivity(Intent.createChooser(sharingIntent, "Share"));
    }
}
