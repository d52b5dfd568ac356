/*
 * Lists contacts in a RecyclerView using the item_circle_friend data-binding layout. Each bind
 * attaches a presenter tied to an activity-scoped view model, fills in the nickname and avatar,
 * and forwards row taps to a caller-supplied ClickListener.
 */
package com.sp.provider.adapter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.helper.utils.ImageLoader;
import com.sp.provider.R;
import com.sp.provider.databinding.ItemCircleFriendBinding;
import com.sp.provider.giftedcat.selector.view.BaseDataBindingHolder;
import com.sp.provider.presenter.ListCircleFriendPresenter;
import com.sp.provider.vm.ListCircleFriendViewModel;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CircleFriendAdapter extends BaseQuickAdapter<ContactItemBean, BaseDataBindingHolder<ItemCircleFriendBinding>> {
    private AppCompatActivity mActivity;
    private ClickListener clickListener;

    public CircleFriendAdapter(List<ContactItemBean> data, AppCompatActivity activity) {
        super(R.layout.item_circle_friend, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<ItemCircleFriendBinding> baseDataBindingHolder, @NotNull ContactItemBean contactItemBean) {
        // Because the provider is scoped to the activity, every row and every bind receives the
        // same ListCircleFriendViewModel instance.
        ListCircleFriendViewModel model = new ViewModelProvider(mActivity, new ViewModelProvider.AndroidViewModelFactory(mActivity.getApplication())).get(ListCircleFriendViewModel.class);
        ItemCircleFriendBinding binding = baseDataBindingHolder.getBinding();
        if (binding != null) {
            // A new presenter is built on every bind, so a recycled row gets one for its current
            // binding.
            ListCircleFriendPresenter presenter = new ListCircleFriendPresenter(mActivity, model, binding);
            binding.setPresenter(presenter);
        }
        bindView(binding, contactItemBean);
        baseDataBindingHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field starts out null, so setClickListener has to be called before
                // any row is tapped.
                clickListener.click(contactItemBean);
            }
        });
    }

    private void bindView(ItemCircleFriendBinding binding, ContactItemBean data) {
        // An empty nickname falls back to the contact id. getNickname must not return null,
        // because isEmpty is called on it directly.
        binding.tvNickname.setText(data.getNickname().isEmpty() ? data.getId() : data.getNickname());
        // The default user icon drawable is passed to ImageLoader together with the avatar URL and
        // the target view.
        ImageLoader.load(getContext(), data.getAvatarurl(), R.drawable.ic_default_user_icon, binding.civAvatar);
    }

    public interface ClickListener {
        void click(ContactItemBean contactItemBean);
    }


    public void setClickListener(ClickListener mClickListener) {
        this.clickListener = mClickListener;
    }
}
