/*
 * Checks the wallpaper grid under Robolectric: its adapter offers 96 cells, cell 40 shows
 * krishna8, and tapping cell 40 starts PageViewImages with position 40 and an image array equal in
 * content to the grid's. The second test runs the shared back-button and ad rule from Screens,
 * expecting back to lead to a new home screen.
 */
package com.fenvofen.krishnawallpapers;

import static com.fenvofen.krishnawallpapers.Screens.assertBackFollowsAdRule;
import static com.fenvofen.krishnawallpapers.Screens.follow;
import static com.fenvofen.krishnawallpapers.Screens.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GridViewImagesActivityTest {

    @Test
    public void gridShowsTheArrayAndTapOpensPagerWithPositionAndArray() {
        GridViewImagesActivity grid = start(GridViewImagesActivity.class, new Intent());
        GridView gridView = grid.findViewById(R.id.gridview);
        ListAdapter adapter = gridView.getAdapter();
        assertEquals(96, adapter.getCount());
        ImageView cell = adapter.getView(40, null, gridView).findViewById(R.id.image);
        assertEquals(R.mipmap.krishna8, shadowOf(cell.getDrawable()).getCreatedFromResId());

        // The view passed is null and the id is 40, so this works only while the grid's click
        // listener reads the position rather than the view.
        gridView.performItemClick(null, 40, 40);
        PageViewImages pager = follow(grid, PageViewImages.class);
        assertEquals(40, pager.position);
        assertArrayEquals(grid.images, pager.images_arr);
    }

    @Test
    public void backFollowsAdRuleToHome() {
        assertBackFollowsAdRule(GridViewImagesActivity.class, new Intent(), MainActivity.class);
    }
}
