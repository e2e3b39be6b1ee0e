/*
 * Exercises the full-screen pager as reached from the grid, with native graphics so drawn pixels
 * can be compared with decoded resources. Each test starts from the pager opened at position 40,
 * then checks the page shown, paging, the storage request, setting the wallpaper, sharing with and
 * without storage permission, and back navigation. MediaStoreProvider refuses file access without
 * WRITE_EXTERNAL_STORAGE, so the share tests turn on whether that permission was granted.
 */
package com.fenvofen.krishnawallpapers;

import static com.fenvofen.krishnawallpapers.Screens.assertBackFollowsAdRule;
import static com.fenvofen.krishnawallpapers.Screens.centreColour;
import static com.fenvofen.krishnawallpapers.Screens.follow;
import static com.fenvofen.krishnawallpapers.Screens.idle;
import static com.fenvofen.krishnawallpapers.Screens.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

import device.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageViewImagesTest {
    PageViewImages pager;
    ViewPager viewPager;

    /** Opens the pager as a user does: tapping position 40 of the grid, which shows krishna8. */
    @Before
    public void openFromGridAt40() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        GridViewImagesActivity grid = start(GridViewImagesActivity.class, new Intent());
        ((GridView) grid.findViewById(R.id.gridview)).performItemClick(null, 40, 40);
        pager = follow(grid, PageViewImages.class);
        viewPager = pager.findViewById(R.id.view_pager);
    }

    /**
     * Uses the decoded resource's top-left pixel as its colour; comparing it with the screen's
     * centre pixel assumes the image has the same colour at both points.
     */
    private int colourOf(int image) {
        return BitmapFactory.decodeResource(pager.getResources(), image).getPixel(0, 0);
    }

    @Test
    public void opensAtTappedImageAndPagesOnAndAsksForStorage() {
        assertEquals(96, viewPager.getAdapter().getCount());
        assertEquals(colourOf(R.mipmap.krishna8), centreColour(pager));
        // Without smooth scrolling the pager jumps straight to page 41, which after idle() must
        // show krishna9, the next image in the array.
        viewPager.setCurrentItem(41, false);
        idle();
        assertEquals(colourOf(R.mipmap.krishna9), centreColour(pager));
        // No click came before this, so the request was made while the pager opened; nothing
        // grants it here, leaving storage denied unless a test grants it.
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(pager).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void setWallpaperUsesThePageShown() {
        viewPager.setCurrentItem(41, false);
        pager.findViewById(R.id.wallpaper_btn).performClick();
        // hasResourceWallpaper is true only if the wallpaper was set from page 41's resource id,
        // so setting it from the first page or from a bitmap fails here.
        assertTrue(WallpaperManager.getInstance(pager).hasResourceWallpaper(R.mipmap.krishna9));
        assertEquals("Wallpaper Successfully Arranged", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsThePageShownAsStoredJpegWithStoreLink() throws Exception {
        // Granting before the click lets MediaStoreProvider open the file the share inserts;
        // without it openFile throws, as the denied test relies on.
        shadowOf(pager.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        viewPager.setCurrentItem(41, false);
        pager.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpg", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.fenvofen.krishnawallpapers",
                send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        Bitmap shared;
        try (InputStream in = pager.getContentResolver().openInputStream(stream)) {
            shared = BitmapFactory.decodeStream(in);
        }
        // JPEG is lossy, so each channel of the shared pixel may differ from the resource's by up
        // to 7 before the check fails.
        int expected = colourOf(R.mipmap.krishna9), actual = shared.getPixel(0, 0);
        assertTrue(Math.abs(Color.red(expected) - Color.red(actual)) < 8
                && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
    }

    @Test
    public void shareWithStorageDeniedTellsUserAndStays() {
        // Clears starts recorded while opening, so the null check below sees only what the share
        // click started.
        shadowOf(pager).clearNextStartedActivities();
        pager.findViewById(R.id.share_btn).performClick();
        assertNull(shadowOf(pager).getNextStartedActivity());
        assertEquals("Image Could Not Be Shared", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backFollowsAdRuleToNewGrid() {
        // Passes the pager's own Intent so each restart in the rule gets the same position and
        // array.
        assertBackFollowsAdRule(PageViewImages.class, pager.getIntent(), GridViewImagesActivity.class);
    }
}
