/*
 * Chainable dialog built on the dialog_spbox layout. The constructor sets the layout and looks up
 * its views once. Each setter then changes one of those views and returns this, so calls can be
 * chained before show(). Some visibility setters only ever hide or only ever show, so their other
 * argument leaves the layout's starting state in place.
 */
package com.sp.helper.base.view;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sp.helper.common.R;

import java.util.List;

public class SPBoxDialog extends Dialog {
    private TextView tvTitle;
    private TextView tipText;
    private TextView cancel;
    private TextView tvLeft;
    private TextView tvRight;
    private LinearLayout llBottom;
    private LinearLayout llOtt;
    private LinearLayout llCb;
    private LinearLayout llLine;
    private CheckBox cbAutoDownload;


    public SPBoxDialog(Context context) {
        super(context);
        // Must come before initView, since findViewById searches the content set here; reversing
        // them would leave every field null.
        setContentView(R.layout.dialog_spbox);
        initView();
    }
    public SPBoxDialog setCbIsVisible(boolean isVisible){
        // Passing false does nothing, so the checkbox row keeps whatever visibility the layout
        // gives it.
        if (isVisible){
            llCb.setVisibility(View.VISIBLE);
        }
        return this;
    }
    /**
     *是否需要取消
     */
    public SPBoxDialog setCancelIsGone(boolean isGone){
        // The cancel view and llOtt always change together.
        if (isGone){
            cancel.setVisibility(View.GONE);
            llOtt.setVisibility(View.GONE);
        }else {
            cancel.setVisibility(View.VISIBLE);
            llOtt.setVisibility(View.VISIBLE);
        }
        return this;
    }
    /*文字提示*/
    public SPBoxDialog setTipTextIsGone(boolean isGone){
        if (isGone){
            tipText.setVisibility(View.GONE);
        }else {
            tipText.setVisibility(View.VISIBLE);
        }
        return this;
    }
    /*是否列出两个按钮，可另定义*/
    public SPBoxDialog setTwoIsGone(boolean isGone){
        // Only hides; passing false does not make the divider and bottom row visible again.
        if (isGone){
            llLine.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        }
        return this;
    }
    /**
     *自动下载监听
     */
    public SPBoxDialog setOnCbAutoDownloadListener(CompoundButton.OnCheckedChangeListener listener){
        cbAutoDownload.setOnCheckedChangeListener(listener);
        return this;
    }

    /**
     * These click listeners sit on plain views, so they do not close the dialog; the listener must
     * call dismiss itself.
     */
    public SPBoxDialog setOnLeftListener(View.OnClickListener listener){
        tvLeft.setOnClickListener(listener);
        return this;
    }

    /**
     * This overloads Dialog's own setOnCancelListener by parameter type. It only handles taps on
     * the cancel view and does not react to back-press cancellation.
     */
    public SPBoxDialog setOnCancelListener(View.OnClickListener listener){
        cancel.setOnClickListener(listener);
        return this;
    }
    public SPBoxDialog setOnRightListener(View.OnClickListener listener){
        tvRight.setOnClickListener(listener);
        return this;
    }
    public SPBoxDialog titleText(String title){
        tvTitle.setText(title);
        return this;
    }
    public SPBoxDialog tipText(String txt){
        tipText.setText(txt);
        return this;
    }
    public SPBoxDialog setCancelText(String txt){
        cancel.setText(txt);
        return this;
    }

    public SPBoxDialog setLeftText(String txt){
        tvLeft.setText(txt);
        return this;
    }
    public SPBoxDialog setRightText(String txt){
        tvRight.setText(txt);
        return this;
    }
    /**
     * A missing id leaves its field null, and any later setter using that field would throw.
     */
    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tipText = findViewById(R.id.tip_text);
        llOtt = findViewById(R.id.ll_ott);
        cancel = findViewById(R.id.cancel);
        llLine = findViewById(R.id.ll_line);
        llBottom = findViewById(R.id.ll_bottom);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);
        llCb = findViewById(R.id.ll_cb);
        cbAutoDownload = findViewById(R.id.cb_auto_download);
    }

    /**
     * Left empty, so pointer-capture changes and keyboard-shortcut requests are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {

    }
}
