package com.fenvofen.krishnawallpapers;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Full-screen pager over the image array sent by GridViewImagesActivity. Its buttons set the shown
 * image as wallpaper or share it.
 */
public class PageViewImages extends AppCompatActivity
{
    ViewPager pager;
    /**
     * Resource IDs from the "img" extra. The pager, wallpaper and share actions all index into it
     * with the pager's current item.
     */
    int images_arr[];
    /**
     * Index of the tapped image from the "id" extra. It only selects the first page shown.
     */
    int position;
    Button wallpaper_btn;
    Button share_btn;
    String str_interstialad;
    private InterstitialAd mInterstitialAd;

    // code related Page View Activity
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_view_images);
        str_interstialad = getResources().getString(R.string.full_screen_ad); // get ad ID from string resources
        // A simple method to configure and initialize the SDK and load ad
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The ad is requested only once per onCreate. Back presses before it loads skip the ad.
        createPersonalizedAd();

        //requesting permission to write the files in local storage
        ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        // The button listeners read pager only when clicked, after onCreate has assigned it
        // further down. Registering them before that assignment works for this reason.
        wallpaper_btn = findViewById(R.id.wallpaper_btn);

        share_btn = findViewById(R.id.share_btn);

        // Intent to get the data send from another activity
        Intent i = getIntent();

        //getting Id of image on which clicked in another view
        position = i.getExtras().getInt("id");
        //getting an array of images to view inside Page View Images
        images_arr = i.getIntArrayExtra("img");

        // On click listener for wallpaper button when clicked images to set wallpaper
        wallpaper_btn.setOnClickListener(
                new View.OnClickListener()
                {
                    // Uses the pager's current item, not position, so the page the user swiped to
                    // is the one applied.
                    public void onClick(View v)
                    {
                    //getting current item inside Page View Images
                           int current = pager.getCurrentItem();

                   //Using Wallpaper Manager to set the wallpaper
                          WallpaperManager  wallpaper_manager = WallpaperManager.getInstance(PageViewImages.this);

                          // On an IOException the stack trace is printed and no toast is shown.
                          try {
                              //setting the current item to  wallpaper
                              wallpaper_manager.setResource(images_arr[current]);
                          }
                          catch (IOException e)
                          {
                              e.printStackTrace();
                              return;
                          }

                          // setting toast to notify user that wallpaper successfully arranged
                        Toast.makeText(PageViewImages.this,"Wallpaper Successfully Arranged",Toast.LENGTH_LONG).show();
                          }

        });

        // On click listener for share button when clicked images to share to another app
        share_btn.setOnClickListener(
                new View.OnClickListener()
                {
                    public void onClick(View v)
                    {
                        //getting current item inside Page View Images
                        int current = pager.getCurrentItem();

                        //converting id of image to bitmap
                      Bitmap bitmap = BitmapFactory.decodeResource(getResources(),images_arr[current]);

                         // Creating an intent to share the data
                        Intent sharing_intent = new Intent(Intent.ACTION_SEND);

                        //Setting the type of data to be shared
                        sharing_intent.setType("image/jpg");

                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

                        // Writes the bitmap into the shared image store and returns the new item's
                        // URI as a string, which becomes EXTRA_STREAM, or null when the store refuses
                        // it. Every share uses the title "Title".
                        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
                        if (path == null) {
                            Toast.makeText(PageViewImages.this,"Image Could Not Be Shared",Toast.LENGTH_LONG).show();
                            return;
                        }

                        Uri imageUri =  Uri.parse(path);
                        sharing_intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        // The text sent with the image is a store link built from this app's
                        // package name.
                        sharing_intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());

                        // A chooser asks the user for the receiving app each time.
                        startActivity(Intent.createChooser(sharing_intent, "Select"));

                    }
                });

        // For viewing image
        pager=findViewById(R.id.view_pager);

        // The adapter gets the same array, so a page index and an images_arr index name the same
        // image.
        PageViewImageAdapter page_adapter = new PageViewImageAdapter(this, images_arr);

        pager.setAdapter(page_adapter);

        // Runs after setAdapter so the index refers to the adapter's pages.
        pager.setCurrentItem(position);

        pager.setCurrentItem(position);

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
                        // On Ad Closes go back to the grid of images
                        Intent intent = new Intent(PageViewImages.this, GridViewImagesActivity.class);
                        // The grid finished itself when it opened this page, so a new one is
                        // started here and this page finished.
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

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                mInterstitialAd = null;

            }
        });
    }

    /**
     * Back always leads to a new GridViewImagesActivity, either at once or after the ad closes,
     * because the grid is not on the back stack.
     */
    public void onBackPressed() {

        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }
        else
        {
            // Creating an Intent to go back to the grid of images
            Intent n = new Intent(PageViewImages.this, GridViewImagesActivity.class);
            startActivity(n);
            finish();
        }

    }



}
