/*
 * Shows each user search result as a row with nickname and avatar, using the item_search_user
 * layout.
 */
package com.sp.helper.circle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sp.helper.circle.R;
import com.sp.helper.utils.ImageLoader;
import com.sp.provider.livedata.SearchData;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchData.UsersBean, BaseViewHolder> {

    public SearchAdapter( List<SearchData.UsersBean> articleList) {
        super(R.layout.item_search_user, articleList);

    }



    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchData.UsersBean t) {
        baseViewHolder.setText(R.id.tv_title_nickname,t.getNickname());
        ImageView civ_avatar = baseViewHolder.getView(R.id.civ_avatar);
        // The default user icon is handed to ImageLoader as the fallback image for the avatar.
        ImageLoader.load(getContext(),t.getAvatar(),R.drawable.ic_default_user_icon,civ_avatar);

    }

}
