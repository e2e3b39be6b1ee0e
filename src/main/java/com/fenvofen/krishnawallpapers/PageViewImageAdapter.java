/*
 * Feeds a ViewPager from an array of drawable resource ids: getCount gives one page per id,
 * instantiateItem builds a centre-cropped ImageView for a page, attaches it to the container and
 * returns it as that page's key, and destroyItem detaches that same view when the pager drops the
 * page.
 */
package com.fenvofen.krishnawallpapers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

//A pager adapter to show one full-screen image a page
class PageViewImageAdapter extends PagerAdapter {
    Context context;
    int[] all_images;

    public PageViewImageAdapter(Context context, int[] images) {
        // Page p shows images[p]
        this.all_images = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        return all_images.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the view itself, so an identity comparison is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageview = new ImageView(context);
        imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // setting the image of this page in image view
        imageview.setImageResource(all_images[position]);
        container.addView(imageview);
        return imageview;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
