package com.fenvofen.krishnawallpapers;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Static screen whose back action may first show an interstitial ad, then opens MainActivity.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {
    String str_interstialad;
    ImageButton back_btn;

    private InterstitialAd mInterstitialAd;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        str_interstialad = getResources().getString(R.string.full_screen_ad); // get ad ID from string resources

        // A simple method to configure and initialize the SDK and load ad
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The ad is requested only once per onCreate. Back presses before it loads, or after it
        // was shown, navigate directly.
        createPersonalizedAd();

       // Defining Back Button to back to Main Screen
        back_btn = findViewById(R.id.back_btn);

        // On Click Listener for back button
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same path as the system back key, so the ad rule applies to both.
                onBackPressed();
            }
        });

    }

    private void createPersonalizedAd() {
        // Here AdRequest helps to instantiate the personalized Ad
        AdRequest adRequest = new AdRequest.Builder().build();
        createInterstialAd(adRequest);
    }

    private void createInterstialAd(AdRequest adRequest) {
        InterstitialAd.load(this, str_interstialad, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // On Ad Closes go to Main Activity
                        Intent intent = new Intent(PrivacyPolicyActivity.this, MainActivity.class);
                        // onBackPressed only calls show(), so the move to MainActivity after an ad
                        // depends on this callback.
                        startActivity(intent);
                        finish();
                    }

                    // The reference is cleared, so the next back press navigates directly.
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.e("TAG", "The ad failed to show.");
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }

            // With no ad, onBackPressed goes straight to MainActivity.
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                mInterstitialAd = null;

            }
        });
    }

        /**
         * MainActivity is started explicitly and this screen finished, either now or when the ad
         * closes.
         */
        public void onBackPressed() {

            if (mInterstitialAd != null) {
                mInterstitialAd.show(this);
            }
            else
            {
                Intent n = new Intent(PrivacyPolicyActivity.this, MainActivity.class);
                startActivity(n);
                finish();
            }

        }
  }
