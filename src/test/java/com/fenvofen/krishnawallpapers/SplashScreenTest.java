package com.fenvofen.krishnawallpapers;

import static com.fenvofen.krishnawallpapers.Screens.follow;
import static com.fenvofen.krishnawallpapers.Screens.idle;
import static com.fenvofen.krishnawallpapers.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @After
    public void noAds() {
        InterstitialAd.setFillForTest(false);
        InterstitialAd.setShowFailsForTest(false);
    }

    @Test
    public void launcherStartsSplashWhichOpensHomeWhenNoAdLoads() {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest, so this confirms SplashScreen is the launcher
        // activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());

        SplashScreen splash = start(SplashScreen.class, launch);
        idle();
        follow(splash, MainActivity.class);
    }

    @Test
    public void loadedAdIsShownAndHomeOpensOnItsDismissal() {
        InterstitialAd.setFillForTest(true);
        // Created only, as making it visible runs the main looper; then run it until the ad has loaded.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).create().get();
        ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
        // Steps one task at a time and stops as soon as the splash stores the loaded ad, before
        // the show and dismissal callbacks posted later can run; the isIdle check ends the loop if
        // the ad never arrives.
        while (splash.mInterstitialAd == null && !mainLooper.isIdle()) {
            mainLooper.runOneTask();
        }
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle();
        follow(splash, MainActivity.class);
    }

    @Test
    public void homeOpensWhenLoadedAdFailsToShow() {
        InterstitialAd.setFillForTest(true);
        InterstitialAd.setShowFailsForTest(true);
        SplashScreen splash = start(SplashScreen.class, new Intent());
        idle();
        follow(splash, MainActivity.class);
    }
}
