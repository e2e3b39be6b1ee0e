/*
 * Wires the three buttons of the home layout to openScreen, each click passing the activity class
 * it leads to, so every way out of home goes through one method that starts the new screen and
 * closes this one.
 */
package com.fenvofen.krishnawallpapers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen: opens the wallpaper grid, History or Privacy Policy. Each of them comes back by
 * starting a new MainActivity, so this screen finishes itself when it opens one.
 */
public class MainActivity extends AppCompatActivity {
    Button wallpapers_btn;
    Button history_btn;
    Button privacy_policy_btn;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // These lookups must come after setContentView, as findViewById searches the inflated
        // layout; an id missing from it would give null and the setOnClickListener calls below
        // would throw.
        wallpapers_btn = findViewById(R.id.wallpapers_btn);
        history_btn = findViewById(R.id.history_btn);
        privacy_policy_btn = findViewById(R.id.privacy_policy_btn);

        // On Click Listener for wallpapers button to open the grid of images
        wallpapers_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScreen(GridViewImagesActivity.class);
            }
        });

        // On Click Listener for history button
        history_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScreen(HistoryActivity.class);
            }
        });

        // On Click Listener for privacy policy button
        privacy_policy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScreen(PrivacyPolicyActivity.class);
            }
        });
    }

    private void openScreen(Class<?> screen) {
        Intent intent = new Intent(MainActivity.this, screen);
        startActivity(intent);
        // Finishing right after startActivity leaves no home screen underneath, which is why
        // MainActivityTest's follow expects home to be finishing and why back elsewhere must start
        // MainActivity anew.
        finish();
    }
}
