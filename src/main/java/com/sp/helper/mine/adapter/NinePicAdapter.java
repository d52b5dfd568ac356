/*
 * Drives an editable grid of picture URLs in which an empty string marks the add slot. Each bind
 * shows either the thumbnail or the add icon, and both get a click listener that opens a bottom
 * menu. Set-head and delete edit the adapter's list in place, notify the RecyclerView, set a
 * preference flag and post event 170 on RxBus. Capture and pick are forwarded to the ClickCapture
 * callback and the OnAddPicturesListener. A TransferConfig bound to the same RecyclerView holds
 * the image viewer setup.
 */
package com.sp.helper.mine.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.assionhonty.lib.assninegridview.AssNineGridView;
import com.sp.helper.constant.Constant;
import com.sp.helper.mine.R;
import com.sp.helper.utils.SPUtils;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.provider.giftedcat.photoview.GlideImageLoader;
import com.sp.provider.giftedcat.photoview.style.index.NumberIndexIndicator;
import com.sp.provider.giftedcat.photoview.style.progress.ProgressBarIndicator;
import com.sp.provider.giftedcat.photoview.transfer.TransferConfig;
import com.sp.provider.giftedcat.photoview.transfer.Transferee;
import com.sp.provider.interfaces.OnAddPicturesListener;
import com.sp.provider.popupwindow.ButtonMenuPopupWindow;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.List;

public class NinePicAdapter extends CommonAdapter<String> {

    private AppCompatActivity mActivity;


    private Uri cramuri;


    private File currentImageFile = null;

    /**
     * Built once by initTransfer in the constructor, so setMaxSize can use config right after
     * construction.
     */
    protected Transferee transferee;
    protected TransferConfig config;

    /**
     * May stay null; both pick menu entries check it before calling onAdd.
     */
    OnAddPicturesListener listener;

    private int deletePosition;
    private File mTmpFile;

    private ClickCapture clickCapture;


    /**
     * The context is cast to AppCompatActivity, so passing any other Context fails here with a
     * ClassCastException.
     */
    public NinePicAdapter(Context context, List<String> strings, RecyclerView recyclerView, ClickCapture clickCapture) {
        super(context, R.layout.item_img, strings);
        mActivity = (AppCompatActivity) context;
        initTransfer(recyclerView);
        this.clickCapture = clickCapture;

    }

    public void setMaxSize(int maxSize) {
        config.setMax(maxSize);
    }

    public void setOnAddPicturesListener(OnAddPicturesListener listener) {
        this.listener = listener;
    }

    private void initTransfer(RecyclerView recyclerView) {
        transferee = Transferee.getDefault(mActivity);
        // The config takes the adapter's data list as its source images and is bound to the
        // iv_thum views inside the given RecyclerView.
        config = TransferConfig.build()
                .setSourceImageList(getDatas())
                .setProgressIndicator(new ProgressBarIndicator())
                .setIndexIndicator(new NumberIndexIndicator())
                .setImageLoader(GlideImageLoader.with(mActivity.getApplicationContext()))
                .setJustLoadHitImage(true)
                .bindRecyclerView(recyclerView, R.id.iv_thum);
    }


    @Override
    protected void convert(ViewHolder viewHolder, String item, int position) {
        ImageView imageView = viewHolder.getView(R.id.iv_thum);
        ImageView iv_add = viewHolder.getView(R.id.iv_add);
        // An empty string is the add-slot marker: that cell hides the thumbnail and shows the add
        // icon, and every other entry shows the thumbnail.
        if (item.equals("")) {
            imageView.setVisibility(View.GONE);
            iv_add.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            iv_add.setVisibility(View.GONE);
        }
        AssNineGridView.getImageLoader().onDisplayImage(mActivity, imageView, item);

        // A new listener is made on each bind and holds the holder; its handlers read the holder's
        // current position when clicked, not the bind-time position.
        imageView.setOnClickListener(new PicturesClickListener(viewHolder, position));
        iv_add.setOnClickListener(new PicturesClickListener(viewHolder, position));

    }


    /**
     * Routes taps by view id. A thumbnail tap posts its current adapter position and opens the
     * full menu. An add-slot tap posts 10 and opens the reduced menu.
     */
    private class PicturesClickListener implements View.OnClickListener {
        ViewHolder viewHolder;
        int position;

        public PicturesClickListener(ViewHolder viewHolder, int position) {
            this.position = position;
            this.viewHolder = viewHolder;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_thum) {
                RxBus.get().send(new MsgEvent(Constant.REQUEST_EDIT_ICON_POSITION, viewHolder.getAdapterPosition()));

                clickImage(v);
            } else if (id == R.id.iv_add) {

                RxBus.get().send(new MsgEvent(Constant.REQUEST_EDIT_ICON_POSITION, 10));
                showAddButton(v);
            }
        }

        private void clickImage(final View view) {
            final ButtonMenuPopupWindow buttonMenuPopupWindow = new ButtonMenuPopupWindow(mActivity);
            buttonMenuPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

            // Delete is offered only when the list has more than two entries, and set-head is
            // hidden when it has exactly two; for example, with 3 entries both show, and with 2
            // neither does.
            if (getDatas() != null && getDatas().size() > 2) {
                buttonMenuPopupWindow.showDelete(true);
            } else {
                buttonMenuPopupWindow.showDelete(false);
            }

            if (getDatas() != null && getDatas().size() == 2) {
                buttonMenuPopupWindow.showSetHead(false);
            } else {
                buttonMenuPopupWindow.showSetHead(true);
            }
            buttonMenuPopupWindow.setOnItemOneListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickCapture.onCaptureCallback();
                    buttonMenuPopupWindow.dismiss();
                }
            });

            buttonMenuPopupWindow.setOnItemTwoListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onAdd();
                    }
                    buttonMenuPopupWindow.dismiss();
                }
            });

            buttonMenuPopupWindow.setOnItemThreeListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both set-head and delete raise this flag and send event 170 once the list
                    // has changed, so the upload sees the changed list.
                    SPUtils.getInstance().put("is_edit_user_icon", true);

                    // The tapped entry is moved to index 0 in the list first, then the move and a
                    // changed range starting at 0 are reported, so the first cell shows the new
                    // head.
                    getDatas().add(0, getDatas().remove(viewHolder.getAdapterPosition()));
                    notifyItemMoved(viewHolder.getAdapterPosition(), 0);
                    notifyItemRangeChanged(Math.min(viewHolder.getAdapterPosition(), 0), Math.abs(viewHolder.getAdapterPosition()) + 1);
                    RxBus.get().send(new MsgEvent(170));
                    buttonMenuPopupWindow.dismiss();

                }
            });

            buttonMenuPopupWindow.setOnItemFourListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SPUtils.getInstance().put("is_edit_user_icon", true);
                    // The position is taken before the list changes. If the last entry is a
                    // picture, an add slot is appended first so one remains; for example, [a, b,
                    // c] with b tapped becomes [a, b, c, ""] and then [a, c, ""].
                    int position = viewHolder.getLayoutPosition();
                    if (!(getDatas().get((getDatas().size() - 1)).equals(""))) {
                        getDatas().add("");
                        notifyItemInserted(getDatas().size() - 1);
                    }

                    getDatas().remove(position);
                    notifyItemRemoved(position);
                    RxBus.get().send(new MsgEvent(170));

                    buttonMenuPopupWindow.dismiss();
                }
            });

            buttonMenuPopupWindow.setOnItemCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonMenuPopupWindow.dismiss();
                }
            });

        }


        /**
         * Builds the reduced menu for the add slot with delete and set-head hidden, so only the
         * first two entries and cancel act.
         */
        private void showAddButton(final View view) {
            Log.d("spbox", "getDatas: " + getDatas().size() + "# position: " + viewHolder.getAdapterPosition() + getDatas().get(viewHolder.getAdapterPosition()).toString());

            final ButtonMenuPopupWindow buttonMenuPopupWindow = new ButtonMenuPopupWindow(mActivity);
            buttonMenuPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            buttonMenuPopupWindow.showDelete(false);
            buttonMenuPopupWindow.showSetHead(false);
            buttonMenuPopupWindow.setOnItemOneListener(view1 -> {
                clickCapture.onCaptureCallback();
                buttonMenuPopupWindow.dismiss();
            });
            buttonMenuPopupWindow.setOnItemTwoListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onAdd();
                    }
                    buttonMenuPopupWindow.dismiss();
                }
            });
            buttonMenuPopupWindow.setOnItemCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonMenuPopupWindow.dismiss();
                }
            });

        }


    }


    /**
     * Called when the first menu entry is chosen, from either the thumbnail menu or the add-slot
     * menu.
     */
    public interface ClickCapture {

        void onCaptureCallback();

    }


}
