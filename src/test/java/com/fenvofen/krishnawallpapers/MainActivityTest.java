/*
 * Walks each home button in turn: a fresh home is started and the button clicked, the screen it
 * asked for is started from that Intent, and that screen's back_btn must start a new MainActivity
 * while finishing itself.
 */
package com.fenvofen.krishnawallpapers;

import static com.fenvofen.krishnawallpapers.Screens.follow;
import static com.fenvofen.krishnawallpapers.Screens.start;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensItsScreenWhoseBackButtonComesHome() {
        int[] buttons = {R.id.wallpapers_btn, R.id.history_btn, R.id.privacy_policy_btn};
        Class<?>[] screens = {GridViewImagesActivity.class, HistoryActivity.class, PrivacyPolicyActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // A new home is needed each round because openScreen finished the previous one.
            MainActivity home = start(MainActivity.class, new Intent());
            home.findViewById(buttons[i]).performClick();
            Activity screen = follow(home, screens[i].asSubclass(Activity.class));
            screen.findViewById(R.id.back_btn).performClick();
            follow(screen, MainActivity.class);
        }
    }
}
