/*
 * Shows the home title and two buttons in the app's typefaces and sends a tap on either to its
 * method screen. The activity is its own click listener, wired to both buttons in onCreate, and
 * ends itself after each tap.
 */
package app.pelsaza.predictor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.pelsaza.predictor.free.R;

/**
 * The launcher screen: opens the blood method or the Chinese calendar. It finishes when it opens
 * one, since their back starts a new HomeActivity.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ((TextView) findViewById(R.id.homeTitle)).setTypeface(App.babyTypeface);
        Button bloodButton = findViewById(R.id.bloodButton);
        Button chineseButton = findViewById(R.id.chineseButton);
        bloodButton.setTypeface(App.lightTypeface);
        chineseButton.setTypeface(App.lightTypeface);
        bloodButton.setOnClickListener(this);
        chineseButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bloodButton:
                startActivity(new Intent(this, BloodActivity.class));
                break;
            case R.id.chineseButton:
                startActivity(new Intent(this, ChinessActivity.class));
                break;
        }
        // Reached after any click, even one whose id matched no case, so only the two buttons may
        // be given this listener.
        finish();
    }
}
