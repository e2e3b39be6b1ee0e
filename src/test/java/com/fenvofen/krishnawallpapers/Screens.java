package com.fenvofen.krishnawallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.robolectric.Robolectric;

/** Plays the activity manager's part for the tests: starts the screens the app asks for. */
final class Screens {

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen asked for `next` and finished itself; starts `next` with the Intent it was sent. */
    static <T extends Activity> T follow(Activity from, Class<T> next) {
        // getNextStartedActivity removes the intent it returns; with none started it gives null
        // and the next line throws a NullPointerException rather than an assertion message.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        assertTrue(from.isFinishing());
        return start(next, intent);
    }

    /**
     * With no ad loaded, back navigates at once; with one loaded, back shows it and only its dismissal navigates;
     * when it fails to show, the next back navigates.
     */
    static void assertBackFollowsAdRule(Class<? extends Activity> screen, Intent intent, Class<? extends Activity> target) {
        Activity noAd = start(screen, intent);
        // The ad load answers on the main looper, so idle() must run before back or no ad would be
        // loaded yet.
        idle();
        noAd.onBackPressed();
        follow(noAd, target);
        InterstitialAd.setFillForTest(true);
        try {
            Activity withAd = start(screen, intent);
            idle();
            shadowOf(withAd).clearNextStartedActivities();
            withAd.onBackPressed();
            // Nothing may start while the ad is up; only the dismissal that show posts, run by the
            // next idle(), may navigate.
            assertNull(shadowOf(withAd).getNextStartedActivity());
            idle();
            follow(withAd, target);
            InterstitialAd.setShowFailsForTest(true);
            Activity failedAd = start(screen, intent);
            idle();
            shadowOf(failedAd).clearNextStartedActivities();
            failedAd.onBackPressed();
            // This idle() delivers the failure to show; the second back is then expected to
            // navigate at once.
            idle();
            failedAd.onBackPressed();
            follow(failedAd, target);
        } finally {
            // The flags are static, so they are reset even when an assertion fails, keeping later
            // tests free of ads.
            InterstitialAd.setFillForTest(false);
            InterstitialAd.setShowFailsForTest(false);
        }
    }

    /** The colour the screen shows at its centre, drawn by Robolectric's native graphics. */
    static int centreColour(Activity screen) {
        View view = screen.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
    }
}
