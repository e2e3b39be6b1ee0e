package com.fenvofen.krishnawallpapers;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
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
 * Shows all wallpapers in a grid. Tapping one opens PageViewImages at that image. Back goes to
 * MainActivity, after an interstitial ad when one is loaded.
 */
public class GridViewImagesActivity extends AppCompatActivity {
    ImageButton back_btn;
    GridView gridView;
    int image_position;
    int[] images;
    /**
     * Null until an ad loads, and set back to null once it has been shown or has failed to load.
     * onBackPressed shows the ad only while this is set.
     */
    private InterstitialAd mInterstitialAd;
    String str_interstialad;


    /**
     * The 32 resources krishna0 to krishna31 are listed three times, giving 96 entries. Position p
     * shows krishna(p mod 32), so position 40 shows krishna8. The same array goes to
     * PageViewImages, so its pager also has 96 pages.
     */
    public GridViewImagesActivity() {
        // list of images to view in app
        images = new int[]{R.mipmap.krishna0,R.mipmap.krishna1,R.mipmap.krishna2,
                R.mipmap.krishna3,
                R.mipmap.krishna4,
                R.mipmap.krishna5,
                R.mipmap.krishna6,
                R.mipmap.krishna7,
                R.mipmap.krishna8,
                R.mipmap.krishna9,
                R.mipmap.krishna10,
                R.mipmap.krishna11,
                R.mipmap.krishna12,
                R.mipmap.krishna13,
                R.mipmap.krishna14,
                R.mipmap.krishna15,
                R.mipmap.krishna16,
                R.mipmap.krishna17,
                R.mipmap.krishna18,
                R.mipmap.krishna19,
                R.mipmap.krishna20,
                R.mipmap.krishna21,
                R.mipmap.krishna22,
                R.mipmap.krishna23,
                R.mipmap.krishna24,
                R.mipmap.krishna25,
                R.mipmap.krishna26,
                R.mipmap.krishna27,
                R.mipmap.krishna28,
                R.mipmap.krishna29,
                R.mipmap.krishna30,
                R.mipmap.krishna31,
                R.mipmap.krishna0,R.mipmap.krishna1,R.mipmap.krishna2,
                R.mipmap.krishna3,
                R.mipmap.krishna4,
                R.mipmap.krishna5,
                R.mipmap.krishna6,
                R.mipmap.krishna7,
                R.mipmap.krishna8,
                R.mipmap.krishna9,
                R.mipmap.krishna10,
                R.mipmap.krishna11,
                R.mipmap.krishna12,
                R.mipmap.krishna13,
                R.mipmap.krishna14,
                R.mipmap.krishna15,
                R.mipmap.krishna16,
                R.mipmap.krishna17,
                R.mipmap.krishna18,
                R.mipmap.krishna19,
                R.mipmap.krishna20,
                R.mipmap.krishna21,
                R.mipmap.krishna22,
                R.mipmap.krishna23,
                R.mipmap.krishna24,
                R.mipmap.krishna25,
                R.mipmap.krishna26,
                R.mipmap.krishna27,
                R.mipmap.krishna28,
                R.mipmap.krishna29,
                R.mipmap.krishna30,
                R.mipmap.krishna31,
                R.mipmap.krishna0,R.mipmap.krishna1,R.mipmap.krishna2,
                R.mipmap.krishna3,
                R.mipmap.krishna4,
                R.mipmap.krishna5,
                R.mipmap.krishna6,
                R.mipmap.krishna7,
                R.mipmap.krishna8,
                R.mipmap.krishna9,
                R.mipmap.krishna10,
                R.mipmap.krishna11,
                R.mipmap.krishna12,
                R.mipmap.krishna13,
                R.mipmap.krishna14,
                R.mipmap.krishna15,
                R.mipmap.krishna16,
                R.mipmap.krishna17,
                R.mipmap.krishna18,
                R.mipmap.krishna19,
                R.mipmap.krishna20,
                R.mipmap.krishna21,
                R.mipmap.krishna22,
                R.mipmap.krishna23,
                R.mipmap.krishna24,
                R.mipmap.krishna25,
                R.mipmap.krishna26,
                R.mipmap.krishna27,
                R.mipmap.krishna28,
                R.mipmap.krishna29,
                R.mipmap.krishna30,
                R.mipmap.krishna31,
        };
    }
    // logs to check the status of interstialad
    private final String TAG = "GridViewImagesActivity";

    // GridView allows you to display objects in a grid of rows and columns
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_view_images);
        str_interstialad = getResources().getString(R.string.full_screen_ad); // get ad ID from string resources

        // A simple method to configure and initialize the SDK and load ad
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The ad is requested only once per onCreate. After it is shown no new one is loaded, so
        // later back presses navigate directly.
        createPersonalizedAd();

        // Assigning grid view layout to variable declared above
        gridView = findViewById(R.id.gridview);

        // setting GridImage Adapter to display images
        gridView.setAdapter(new GridImageAdapter(this,images));

        // Defining Back Button to back to Main Screen
        back_btn = findViewById(R.id.back_btn);


        // On Click Listener for back button
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so this button acts like the system back key,
                // including the ad.
                onBackPressed();
            }
        });



    // On item click listener for grid view
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,int position, long id){

                // Getting position of image on which it was clicked
                image_position = position;

            // Creating an intent to open next Page view images Activity
                Intent intent = new Intent(GridViewImagesActivity.this, PageViewImages.class);

            //putting image position in intent that will be received in another activity
                intent.putExtra("id", image_position);

            //putting array in intent that will be received in another activity
                intent.putExtra("img", images);
                // The keys "id" and "img" must match the ones PageViewImages reads in its
                // onCreate.
                startActivity(intent);
                // The grid is finished here. PageViewImages comes back by starting a new
                // GridViewImagesActivity, not by popping the back stack.
                finish();

            }});

    }

    private void createPersonalizedAd() {
        // Here AdRequest helps to instantiate the personalized Ad
        AdRequest adRequest = new AdRequest.Builder().build();
        createInterstialAd(adRequest);
    }

    private void createInterstialAd(AdRequest adRequest) {
        // Loading is asynchronous. Until onAdLoaded runs, back presses skip the ad and navigate at
        // once.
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
                        Intent intent = new Intent(GridViewImagesActivity.this, MainActivity.class);
                        // onBackPressed only calls show(), so leaving this screen after an ad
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
     * Handles the system back key too. MainActivity is started explicitly and this screen
     * finished, instead of relying on the back stack.
     */
    public void onBackPressed() {

        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }
        else
        {
            // Creating an Intent to go back to Main Activity
            Intent n = new Intent(GridViewImagesActivity.this, MainActivity.class);
            startActivity(n);
            finish();
        }

    }
}
