/*
 * Binds album resources to grid cells through data binding and opens a full-screen preview when a
 * cell is tapped. Each bind attaches a presenter tied to an activity-scoped view model, loads the
 * resource link into the cell image, and builds a list of preview entries from every item in the
 * adapter. The click handler passes that list and the cell's position to the preview activity, so
 * the preview opens on the tapped image and can page through the rest.
 */
package com.sp.helper.mine.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.assionhonty.lib.assninegridview.AssNineGridView;
import com.assionhonty.lib.assninegridview.ImageInfo;
import com.assionhonty.lib.assninegridview.assImgPreview.AssImgPreviewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.helper.mine.R;
import com.sp.helper.mine.bean.AlbumBean;
import com.sp.helper.mine.databinding.ItemAlbumBinding;
import com.sp.helper.mine.presenter.ListAlbumPresenter;
import com.sp.helper.mine.vm.ListAlbumViewModel;
import com.sp.provider.giftedcat.selector.view.BaseDataBindingHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends BaseQuickAdapter<AlbumBean.ResourcesBean, BaseDataBindingHolder<ItemAlbumBinding>> {


    private List<AlbumBean.ResourcesBean> mDatas;

    private Fragment mFragment;

    private OnItemClickListener onItemClickListener = null;

    /**
     * The fragment must stay attached while rows bind and clicks fire, because both the view model
     * lookup and the preview launch go through its activity.
     */
    public AlbumAdapter(List<AlbumBean.ResourcesBean> data, int layoutResId, Fragment fragment) {
        super(layoutResId, data);
        this.mFragment = fragment;
        this.mDatas = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    protected void convert(BaseDataBindingHolder<ItemAlbumBinding> holder, AlbumBean.ResourcesBean item) {
        // Scoping the provider to the host activity gives every row the same ListAlbumViewModel
        // instance instead of one per bind.
        ListAlbumViewModel viewModel = new ViewModelProvider(mFragment.getActivity(),
                new ViewModelProvider.AndroidViewModelFactory(mFragment.getActivity().getApplication())).get(ListAlbumViewModel.class);
        ItemAlbumBinding binding = holder.getBinding();
        if (binding != null) {
            binding.setPresenter(new ListAlbumPresenter(mFragment, viewModel, binding));
        }

        // Read once at bind time and captured by the click lambda; for example, a cell bound at
        // position 4 opens the preview at index 4 until it is bound again.
        final int finalPosition = holder.getLayoutPosition();
        final List<ImageInfo> imageInfo = getImageInfos(finalPosition);
        ItemAlbumBinding buding = holder.getBinding();
        if (buding != null) {
            AssNineGridView.getImageLoader().onDisplayImage(mFragment.getContext(), holder.getView(R.id.iv_album), item.getLink());
        }

        holder.itemView.setOnClickListener(v -> {
            Intent mIntent = new Intent(mFragment.getActivity(), AssImgPreviewActivity.class);
            Bundle mBundle = new Bundle();
            //传递ImageInfo集合
            mBundle.putSerializable("imageInfo", (Serializable) imageInfo);
            //起始位置
            mBundle.putInt("currentIndex", finalPosition);
            mIntent.putExtras(mBundle);
            mFragment.startActivity(mIntent);
            mFragment.getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        });

    }

    /**
     * Builds one ImageInfo per adapter item in list order, with the link used as both big and
     * thumbnail URL, so a list index matches the adapter position passed as currentIndex.
     */
    private List<ImageInfo> getImageInfos(int finalPosition) {
        List<ImageInfo> imageInfos = new ArrayList<>();
        for (AlbumBean.ResourcesBean item : getData()) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setBigImageUrl(item.getLink());
            imageInfo.setThumbnailUrl(item.getLink());
            imageInfos.add(imageInfo);
        }

        return imageInfos;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
