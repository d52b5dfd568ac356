// Stand-in for the picturebrowse library (com.sxh.picturebrowse): the viewer's pager adapter, one
// ImageDetailFragment per image. getItem hands back the same fragment for a position each time, so
// callers can adjust the page that is shown.
package com.sxh.picturebrowse.picmain;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<String> urls;
    private final ArrayList<String> smallUrls;
    private final SparseArray<ImageDetailFragment> pages = new SparseArray<>();
    private boolean clickClose;

    /**
     * urls: the images to show; smallUrls: their thumbnails, shown while the big ones load. The
     * caller hands its pager and start page too, and sets both up itself.
     */
    public ImagePagerAdapter(FragmentManager fm, List<String> urls, ViewPager viewPager,
                             List<String> smallUrls, int startPosition) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.urls = new ArrayList<>(urls);
        this.smallUrls = smallUrls == null ? null : new ArrayList<>(smallUrls);
    }

    /** A tap on an image closes the viewer. */
    public void setClickClose() {
        clickClose = true;
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).setCloseClickExit(true);
        }
    }

    @Override
    public Fragment getItem(int position) {
        ImageDetailFragment page = pages.get(position);
        if (page == null) {
            page = ImageDetailFragment.newInstance(urls, smallUrls, position, clickClose);
            pages.put(position, page);
        }
        return page;
    }

    @Override
    public int getCount() {
        return urls.size();
    }
}
