// Stand-in for the picturebrowse library (com.sxh.picturebrowse): the full-screen viewer that
// AllUtils.startImagePage opens, paging through the images from the given one; a tap closes it.
package com.sxh.picturebrowse.picmain;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class ImagePagerActivity extends FragmentActivity {

    public static final String EXTRA_URLS = "image_urls";
    public static final String EXTRA_POSITION = "image_index";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        if (urls == null) {
            urls = new ArrayList<>();
        }
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setBackgroundColor(Color.BLACK);
        ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager(), urls, pager, urls, position);
        adapter.setClickClose();
        pager.setAdapter(adapter);
        setContentView(pager);
        if (position >= 0 && position < urls.size()) {
            pager.setCurrentItem(position, false);
        }
    }
}
