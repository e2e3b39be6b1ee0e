// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the app calls.
// There is no ad server here, so every load fails with "no fill" unless a test calls
// setFillForTest(true); then loads give a blank ad that shows and is dismissed at once, or fails to
// show after setShowFailsForTest(true).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    private static boolean fill;
    private static boolean showFails;
    private FullScreenContentCallback fullScreenContentCallback;

    /** Only a test's own call turns this on; no start, setting or app code does. */
    public static void setFillForTest(boolean fillForTest) {
        fill = fillForTest;
    }

    /** Only a test's own call turns this on: show() then fails, as when the app has gone to the background. */
    public static void setShowFailsForTest(boolean failsForTest) {
        showFails = failsForTest;
    }

    /** Answers later on the main looper, as the real SDK does, never inside this call. */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            final InterstitialAdLoadCallback callback) {
        // Ignores context, ad unit and request; the SDK sends the request to its ad server and
        // answers with what that returns.
        final boolean loaded = fill;
        post(new Runnable() {
            @Override
            public void run() {
                if (loaded) {
                    callback.onAdLoaded(new InterstitialAd());
                } else {
                    callback.onAdFailedToLoad(new LoadAdError("No fill."));
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /** The blank ad is shown, then dismissed, or fails to show; each is told on the main looper to the callback set by then. */
    public void show(Activity activity) {
        if (showFails) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (fullScreenContentCallback != null) {
                        fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError("The app is not in the foreground."));
                    }
                }
            });
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdShowedFullScreenContent();
                }
            }
        });
        // Dismissal follows the showing with no user action, unlike the SDK, where it comes only
        // when the user closes the ad.
        post(new Runnable() {
            @Override
            public void run() {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdDismissedFullScreenContent();
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
