/*
 * Supplies grid cells for an array of image resource IDs: getCount gives the array length, getItem
 * and getItemId return the position itself, and getView inflates a grid_images layout and shows
 * the image at that position. The activity is used only to get the layout inflater.
 */
package com.fenvofen.krishnawallpapers;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

//A baseadapter to show grid view images
class GridImageAdapter extends BaseAdapter {
    Activity newactivity;
    int[] all_images;
    public GridImageAdapter (FragmentActivity fragmentActivity, int[] images){
        // View all images
        this.all_images = images;
        this.newactivity = fragmentActivity;

    }
    @Override
    public int getCount() {
        return all_images.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is the index, not the resource ID; position 3 yields 3.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)
                newactivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //inflating grid_images file created by us
        View view = inflater.inflate(R.layout.grid_images, null);
        // Position must lie within the array, or indexing all_images throws
        // ArrayIndexOutOfBoundsException.
        ImageView imageview =  view.findViewById(R.id.image);
       // setting images in image view
        imageview.setImageResource(all_images[position]);
        return view;
    }
}
