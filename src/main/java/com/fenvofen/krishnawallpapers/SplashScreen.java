package com.fenvofen.krishnawallpapers;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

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
 * Shows an interstitial as soon as one loads, then opens MainActivity. If loading or showing
 * fails, MainActivity opens without an ad.
 */
public class SplashScreen extends AppCompatActivity {
    String str_interstialad; //id of ad got from values strings
    InterstitialAd mInterstitialAd;  // interstitial ad

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        str_interstialad =getResources().getString(R.string.full_screen_ad);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // There is no timeout. The splash stays until the ad either loads or fails to load.
        createPersonalizedAd();

    }
  // creating a personalized ad
    private void createPersonalizedAd() {
        AdRequest adRequest =new AdRequest.Builder().build();
        createInterstialAd(adRequest); // creating interstitial ad
    }
   //function to create interstitial ad
    private void createInterstialAd(AdRequest adRequest) {

        InterstitialAd.load(this, str_interstialad, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;

                if (mInterstitialAd != null) {
                    mInterstitialAd.show(SplashScreen.this);

                } else {

                    startNextScreen();
                }

                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {

                        // Called when fullscreen content is dismissed.
                        Log.e("TAG","The ad was dismissed.");
                        startNextScreen();

                    }

                    // Without the ad the splash moves on, as when no ad loads.
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.e("TAG","The ad failed to show.");
                        startNextScreen();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd=null;
                        Log.e("TAG","The ad was shown.");
                    }
                });
            }

            // Without an ad the splash moves on at once. Nothing here waits a fixed time.
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                startNextScreen();
            }
        });

    }
//This function will be called to start the next screen
    private void startNextScreen() {

        Intent intent =new Intent(SplashScreen.this, MainActivity.class);
        startActivity(intent);
        // The splash is finished so that back from MainActivity does not return to it.
        finish();
    }
}
