/*
 * Lists recommended content entries as an icon plus a title and routes a tap by the entry's type.
 * Type 1 opens the link in a web view, type 2 opens the topic screen with the link as the topic
 * name, and type 3 opens a feed's detail screen. A tap acts only when AppUtils.isFastClick()
 * returns true, and any other type does nothing. LoadMoreModule lets the base adapter attach paged
 * loading to this list.
 */
package com.sp.helper.circle.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sp.helper.circle.FeedDetailsActivity;
import com.sp.helper.circle.R;
import com.sp.helper.circle.activity.HotTalkActivity;
import com.sp.helper.circle.bean.CircleDetailBean;
import com.sp.helper.utils.AppUtils;
import com.sp.helper.utils.ImageLoader;
import com.sp.helper.utils.L;
import com.sp.provider.utils.BoxUtils;
import com.sp.provider.web.WebViewActivity;

import java.util.List;

public class CircleRecommendAdapter extends BaseQuickAdapter<CircleDetailBean.MenusBean.ContentsBean, BaseViewHolder>
        implements LoadMoreModule {

    public CircleRecommendAdapter( int layoutResId, List<CircleDetailBean.MenusBean.ContentsBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper,CircleDetailBean.MenusBean.ContentsBean item){

        helper.setText(R.id.tv_welfare_txt, item.getTitleX());
        ImageView iv = helper.getView(R.id.iv_welfare_icon);
        ImageLoader.load(getContext(), item.getIcon(), iv);

        // The listener is set on every bind and captures this item, so a recycled row always
        // routes to the entry it currently shows.
        helper.itemView.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                if (item.getType() == 1) {
                    //网页链接
                    start2WebLink(item);

                } else if (item.getType() == 2) {
                    //话题
                    start2Topic(item);

                } else if (item.getType() == 3) {
                    //动态详情
                    start2feedDetail(item);
                }
            }
        });
    }
    /**
     * The link holds a numeric feed id. The parse runs before the login check, so a malformed link
     * shows the toast even when logged out. isLogin is true when logged out: such a user is sent
     * to the login route instead of the feed.
     */
    private void start2feedDetail(CircleDetailBean.MenusBean.ContentsBean item) {
        try {
            // Appending "" turns the link into a string, and a null link becomes "null". parseInt
            // therefore throws for a null or non-numeric link, which lands in the catch. A link of
            // "123" opens feed 123.
            int bundle = Integer.parseInt(item.getLink() + "");
            if (BoxUtils.Companion.getInstance().isLogin()) {
                ARouter.getInstance().build("/login/LoginActivity").navigation();
                return;
            }
            Intent intent = new Intent(getContext(), FeedDetailsActivity.class);
            intent.putExtra("id", bundle);
            getContext().startActivity(intent);
        }catch (Exception e){
            ToastUtils.showShort("链接异常");
        }
    }

    private void start2Topic(CircleDetailBean.MenusBean.ContentsBean item) {
        L.d("============start2Topic");

        Intent intent = new Intent(getContext(), HotTalkActivity.class);
        // The link is passed unchanged as the topic name.
        intent.putExtra("KEY_TALK_NAME",item.getLink());
        getContext().startActivity(intent);
    }

    private void start2WebLink(CircleDetailBean.MenusBean.ContentsBean item) {
        // An empty link shows the invalid-URL toast instead of opening the page. The link must be
        // non-null because isEmpty is called on it.
        if(!item.getLink().isEmpty()) {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("url", item.getLink() + "");
            // The "" concatenation turns a null title into the text "null" rather than passing
            // null.
            intent.putExtra("title", item.getTitleX() + "");
            getContext().startActivity(intent);
        }else{
            ToastUtils.showShort(R.string.txt_error_url);
        }
    }
}
