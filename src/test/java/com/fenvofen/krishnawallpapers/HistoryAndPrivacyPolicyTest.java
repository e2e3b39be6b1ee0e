/*
 * Runs the shared back-button ad rule from Screens on the History and Privacy Policy screens, each
 * started with an empty Intent and expected to end by starting a fresh MainActivity.
 */
package com.fenvofen.krishnawallpapers;

import static com.fenvofen.krishnawallpapers.Screens.assertBackFollowsAdRule;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryAndPrivacyPolicyTest {

    @Test
    public void historyBackFollowsAdRuleToHome() {
        assertBackFollowsAdRule(HistoryActivity.class, new Intent(), MainActivity.class);
    }

    @Test
    public void privacyPolicyBackFollowsAdRuleToHome() {
        assertBackFollowsAdRule(PrivacyPolicyActivity.class, new Intent(), MainActivity.class);
    }
}
