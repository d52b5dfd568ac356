// Stand-in for the picturebrowse library (com.sxh.picturebrowse): one page of the viewer, showing
// one image of the list (the big URL, with the small one as Glide thumbnail). When "click close" is
// on, a tap closes the viewer.
package com.sxh.picturebrowse.picmain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

public class ImageDetailFragment extends Fragment {

    private static final String URLS = "urls";
    private static final String SMALL_URLS = "small_urls";
    private static final String INDEX = "index";
    private static final String CLICK_CLOSE = "click_close";

    private ImageView imageView;

    static ImageDetailFragment newInstance(ArrayList<String> urls, ArrayList<String> smallUrls, int index, boolean clickClose) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(URLS, urls);
        args.putStringArrayList(SMALL_URLS, smallUrls);
        args.putInt(INDEX, index);
        args.putBoolean(CLICK_CLOSE, clickClose);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> {
            if (requireArguments().getBoolean(CLICK_CLOSE) && getActivity() != null) {
                getActivity().finish();
            }
        });
        load();
        return imageView;
    }

    public void setCloseClickExit(boolean closeClickExit) {
        requireArguments().putBoolean(CLICK_CLOSE, closeClickExit);
    }

    /** The stand-in offers no save action, so there is nothing to switch off. */
    public void setCloseSave(boolean closeSave) {
    }

    /** Shows the image at this index of the list. */
    public void updateFrom(int index) {
        requireArguments().putInt(INDEX, index);
        load();
    }

    /** Paging is left to the pager itself; the page needs nothing from it. */
    public void setViewPager(ViewPager viewPager) {
    }

    private void load() {
        if (imageView == null) {
            return;
        }
        Bundle args = requireArguments();
        ArrayList<String> urls = args.getStringArrayList(URLS);
        ArrayList<String> smallUrls = args.getStringArrayList(SMALL_URLS);
        int index = args.getInt(INDEX);
        if (urls == null || index < 0 || index >= urls.size()) {
            return;
        }
        RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(this).load(urls.get(index));
        if (smallUrls != null && index < smallUrls.size()) {
            request = request.thumbnail(Glide.with(this).load(smallUrls.get(index)));
        }
        request.into(imageView);
    }
}
