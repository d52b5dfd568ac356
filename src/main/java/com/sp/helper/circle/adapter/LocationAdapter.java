/*
 * Lists location entries in a data-bound item layout. On each bind the row's binding receives the
 * item as its location variable. It also gets a new ListLocationPresenter built from the activity,
 * the activity-scoped LocationViewModel and the binding, and that presenter is then given the
 * item. The click listener and the kept data list are stored for callers.
 */
package com.sp.helper.circle.adapter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sp.helper.circle.BR;
import com.sp.helper.circle.bean.LocationItemBean;
import com.sp.helper.circle.databinding.ItemAddressBinding;
import com.sp.helper.circle.presenter.ListLocationPresenter;
import com.sp.helper.circle.vm.vmac.LocationViewModel;

import java.util.List;

public class LocationAdapter extends BaseQuickAdapter<LocationItemBean, BaseViewHolder> {

    private AppCompatActivity mActivity;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    private List<LocationItemBean> mDatas;

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position, List<LocationItemBean> mDatas);
    }

    public LocationAdapter(List<LocationItemBean> data, int mId, AppCompatActivity activity) {
        super(mId, data);
        this.mActivity = activity;
        // Keeps a reference to the same list handed to the constructor.
        this.mDatas = data;
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder holder, int viewType) {
        // The binding is created once per holder so that convert can read it back with getBinding.
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationItemBean item) {
        // An activity-scoped ViewModelProvider hands back the same LocationViewModel each time, so
        // all rows share one instance even though the lookup runs on every bind.
        LocationViewModel vm = new ViewModelProvider(mActivity, new ViewModelProvider.AndroidViewModelFactory(mActivity.getApplication())).get(LocationViewModel.class);


        ItemAddressBinding binding = helper.getBinding();

        // The location variable is set before the presenter is attached.
        binding.setVariable(BR.location, item);


        if (binding != null) {
            // A new presenter is made on each bind, so it always refers to the item now shown in
            // this row.
            binding.setPresenter(new ListLocationPresenter(mActivity, vm, binding));
            binding.getPresenter().setLocationItem(item);
        }
    }
}
