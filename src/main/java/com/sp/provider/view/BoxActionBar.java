/*
 * Custom title bar that inflates a fixed layout into itself and, when built from XML, reads
 * attributes that choose which right-side icons or text show, plus text sizes, icons and body
 * colour. By default the back button finishes the hosting Activity, and setters replace listeners,
 * icons and texts afterwards. With the immerse option, the base area grows by the status bar
 * height and its background alpha starts at 0; setScrollBackgroundAlpha then fades it in as
 * content scrolls. lastAlpha is shared by the alpha setters and the window-focus handling, so the
 * faded level is restored after focus returns.
 */
package com.sp.provider.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sp.provider.R;

/**
 * @描述 自定义标题栏控件, 用的时候, 直接在布局引入即可
 */

public class BoxActionBar extends FrameLayout {

    /*
        标题栏: 标题居中类型
        1: 右边一个按钮
        2: 右边2个按钮
        3 右边分享/加载更多
        4 右边一个删除
        5 右边一个更多
     */
    private static final int NONE = 0;
    /**
     * Values of the action_bar_type XML attribute. ADD, COLLECT_SHARE, DELETE and COLLECT_MORE
     * only show the first right icon, leaving its image to the layout or right_1_icon and not
     * touching the second icon. Any value outside 0..8 hides every right-side control.
     */
    private static final int ADD = 1;
    private static final int ADD_SEARCH = 2;
    private static final int COLLECT_SHARE = 3;
    private static final int DELETE = 4;
    private static final int MORE = 5;
    private static final int SEARCH = 6;
    private static final int TEXT = 7;
    private static final int COLLECT_MORE = 8;

    // 默认
    private static final int DEFAULT_BACK_COLOR = 0;
    /**
     * Sentinel pixel sizes: an XML size of exactly 40 or 36 px is treated like no attribute, and
     * the layout's text size is kept. Any other value, e.g. 42 px, is applied in pixels.
     */
    private static final int DEF_TITLE_SIZE = 40;
    private static final int DEF_RIGHT_SIZE = 36;


    private Context mContext;
    private TextView mTvTitle, mTvRightText;
    private ImageView mIvRight, mIvBackBtn, mIvRight2;
    private LinearLayout mActionBody;
    private View mVNone;

    // 沉浸式状态栏
    private FrameLayout mActionBase;
    /**
     * Set once from XML; it decides whether the base starts transparent and whether focus changes
     * touch its alpha.
     */
    private boolean immerseStatusBar = false;
    /**
     * Alpha last applied through setActionBackgroundAlpha or setScrollBackgroundAlpha, normally
     * 0..255; it is reapplied when window focus returns.
     */
    private int lastAlpha = 0;
    private int mActionType = NONE;

    /**
     * Every constructor chains to the three-argument one, so initView runs once for each instance.
     */
    public BoxActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoxActionBar(Context context) {
        this(context, null);
    }

    public BoxActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }


    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        // Inflating with this as root attaches the layout's children to this FrameLayout, so the
        // lookups below search those children.
        View parent = LayoutInflater.from(context).inflate(R.layout.actionbar_main, this);
        mTvTitle = parent.findViewById(R.id.tv_title);
        mTvRightText = parent.findViewById(R.id.tv_right_text);
        mIvRight = parent.findViewById(R.id.iv_right);
        mIvRight2 = parent.findViewById(R.id.iv_right_2);
        mIvBackBtn = parent.findViewById(R.id.iv_back_btn);
        mActionBody = parent.findViewById(R.id.action_body);
        mActionBase = parent.findViewById(R.id.action_base);
        mVNone = parent.findViewById(R.id.v_none);

        // Without attributes, as when created from code, no type, sizes or icons are applied and
        // the layout's defaults stay; the listeners below are still installed.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BoxActionBar);
            // 1: 单个按钮, 2: 2个按钮
            mActionType = typedArray.getInt(R.styleable.BoxActionBar_action_bar_type, NONE);
            boolean isBackShow = typedArray.getBoolean(R.styleable.BoxActionBar_action_back_bar, true);
            immerseStatusBar = typedArray.getBoolean(R.styleable.BoxActionBar_immerse_status_bar, false);

            int titleSize = typedArray.getDimensionPixelSize(R.styleable.BoxActionBar_title_text_size, DEF_TITLE_SIZE);
            String title = typedArray.getString(R.styleable.BoxActionBar_title_text);
            int textSize = typedArray.getDimensionPixelSize(R.styleable.BoxActionBar_right_text_size, DEF_RIGHT_SIZE);
            String rText = typedArray.getString(R.styleable.BoxActionBar_right_text);
            int bgColor = typedArray.getColor(R.styleable.BoxActionBar_action_body_color, DEFAULT_BACK_COLOR);
            int backIcon = typedArray.getResourceId(R.styleable.BoxActionBar_left_icon, 0);
            int right1Icon = typedArray.getResourceId(R.styleable.BoxActionBar_right_1_icon, 0);
            int right2Icon = typedArray.getResourceId(R.styleable.BoxActionBar_right_2_icon, 0);
            typedArray.recycle();

            switch (mActionType) {
                case NONE:
                    mIvRight.setVisibility(GONE);
                    mIvRight2.setVisibility(GONE);
                    mTvRightText.setVisibility(GONE);
                    break;
                case ADD:
                    mIvRight.setVisibility(VISIBLE);
                    mTvRightText.setVisibility(GONE);
                    break;
                // Two icons with built-in images. An XML right_1_icon or right_2_icon still
                // overrides them, because the icon overrides run after this switch.
                case ADD_SEARCH:
                    mIvRight.setVisibility(VISIBLE);
                    mIvRight.setImageResource(R.drawable.ic_post);
                    mIvRight2.setVisibility(VISIBLE);
                    mIvRight2.setImageResource(R.drawable.ic_search);
                    mTvRightText.setVisibility(GONE);
                    break;
                case COLLECT_SHARE:
                    mIvRight.setVisibility(VISIBLE);
                    mTvRightText.setVisibility(GONE);
                    break;
                case DELETE:
                    mIvRight.setVisibility(VISIBLE);
                    mTvRightText.setVisibility(GONE);
                    break;
                case MORE:
                    mIvRight.setVisibility(VISIBLE);
                    mIvRight.setImageResource(R.drawable.ic_more);
                    mIvRight2.setVisibility(GONE);
                    mTvRightText.setVisibility(GONE);
                    break;
                case SEARCH:
                    mIvRight.setVisibility(VISIBLE);
                    mIvRight.setImageResource(R.drawable.ic_search);
                    mIvRight2.setVisibility(GONE);
                    mTvRightText.setVisibility(GONE);
                    break;
                case TEXT:
                    mIvRight.setVisibility(GONE);
                    mIvRight2.setVisibility(GONE);
                    mTvRightText.setVisibility(VISIBLE);
                    break;
                case COLLECT_MORE:
                    mIvRight.setVisibility(VISIBLE);
                    mTvRightText.setVisibility(GONE);
                    break;
                default:
                    mIvRight.setVisibility(GONE);
                    mIvRight2.setVisibility(GONE);
                    mTvRightText.setVisibility(GONE);
            }

            // 是否显示后退
            if (isBackShow) {
                mIvBackBtn.setVisibility(VISIBLE);
            } else {
                mIvBackBtn.setVisibility(GONE);
            }


            // 自定义值
            // 标题大小
            if (titleSize != DEF_TITLE_SIZE) {
                mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
            }
            // A missing title_text yields null, which clears any title text that came from the
            // layout.
            mTvTitle.setText(title);

            // 右边文字大小
            if (textSize != DEF_RIGHT_SIZE) {
                mTvRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            mTvRightText.setText(rText);

            // 左边图标
            if (backIcon != 0) {
                mIvBackBtn.setImageResource(backIcon);
            }

            // 右边图标
            if (right1Icon != 0) {
                mIvRight.setImageResource(right1Icon);
            }

            if (right2Icon != 0) {
                mIvRight2.setImageResource(right2Icon);
            }

            // 下方的一栏颜色
            if (bgColor != DEFAULT_BACK_COLOR) {
                mActionBody.setBackgroundColor(bgColor);
            }

            // 沉浸式栏
            if (immerseStatusBar && Build.VERSION.SDK_INT >= 19) {
                // 获取状态栏高度
                ViewGroup.LayoutParams params = mActionBase.getLayoutParams();
                // Example: a 56 px base with a 24 px status bar becomes 80 px.
                params.height += getStatusBarHeight(context);
                mActionBase.setLayoutParams(params);
                // Starts fully transparent; setScrollBackgroundAlpha later raises the alpha as the
                // user scrolls.
                setActionBackgroundAlpha(0);
            }

        }

        mIvBackBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the Activity the view was inflated with. For a wrapper, its base
                // context is cast to Activity, and any exception, such as a failed cast, is caught
                // and printed, so the tap does nothing.
                try {
                    if (mContext instanceof Activity) {
                        ((Activity) mContext).finish();
                    } else if (mContext instanceof ContextWrapper) {
                        ((Activity) ((ContextWrapper) mContext).getBaseContext()).finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 以下代码用来屏蔽下方View的点击事件
        mActionBase.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mVNone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }


    @Override
    protected void onAttachedToWindow() {
        // Non-immersive bars are forced opaque on attach, overriding any alpha left on the
        // background drawable.
        if (!immerseStatusBar) {
            setActionBackgroundAlpha(255);
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Always leaves the background drawable opaque when the view is removed.
        setActionBackgroundAlpha(255);
        super.onDetachedFromWindow();
    }

    /**
     * Both this and setOnBackClickListener replace the default finish-on-click listener installed
     * in initView.
     */
    protected void setBackOnClickListener(OnClickListener onClickListener) {
        mIvBackBtn.setOnClickListener(onClickListener);
    }


    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Losing focus makes the base opaque without changing lastAlpha, so regaining focus
        // restores the scroll-driven alpha, e.g. 63 after a quarter scroll.
        if (immerseStatusBar) {
            if (hasWindowFocus) {
                setActionBackgroundAlpha(lastAlpha);
            } else {
                if (mActionBase != null) {
                    Drawable drawable = mActionBase.getBackground();
                    drawable.setAlpha(255);
                }
            }
            invalidate();
        }
        super.onWindowFocusChanged(hasWindowFocus);
    }

    /**
     * 设置通用标题栏的显示状态
     *
     * @param tvTitle
     * @param ivBack
     * @param ivRight1
     * @param ivRight2
     */
    public void setCommonTitle(int tvTitle, int ivBack, int ivRight1, int ivRight2, int tvRight) {
        // Each argument is a View visibility constant (VISIBLE, INVISIBLE or GONE); the order is
        // title, back, right 1, right 2, right text.
        mTvTitle.setVisibility(tvTitle);
        mIvRight.setVisibility(ivRight1);
        mIvRight2.setVisibility(ivRight2);
        mIvBackBtn.setVisibility(ivBack);
        mTvRightText.setVisibility(tvRight);
    }

    public void setBackBtnIcon(int iconRes) {
        mIvBackBtn.setImageResource(iconRes);
    }

    public void setRight1BtnIcon(int iconRes) {
        mIvRight.setImageResource(iconRes);
    }


    public void setTitleBarBg(int bgRes) {
        mActionBody.setBackgroundResource(bgRes);
    }

    public void setRightText(String text) {
        mTvRightText.setText(text);
    }

    public void setRightText(int textResId) {
        mTvRightText.setText(textResId);
    }

    public void setTitleText(int textResId) {
        mTvTitle.setText(textResId);
    }

    public void setTitleText(String text) {
        mTvTitle.setText(text);
    }

    public void setOnTitleClickListener(OnClickListener onClickListener) {
        mTvTitle.setOnClickListener(onClickListener);
    }

    public void setOnBackClickListener(OnClickListener onClickListener) {
        mIvBackBtn.setOnClickListener(onClickListener);
    }

    public void setOnRight1ClickListener(OnClickListener onClickListener) {
        mIvRight.setOnClickListener(onClickListener);
    }
    public void setOnRight2ClickListener(OnClickListener onClickListener) {
    }

    public void setOnRightTextClickListener(OnClickListener onClickListener) {
        mTvRightText.setOnClickListener(onClickListener);
    }


    /**
     * Reads the platform status_bar_height dimension and returns 0 when the resource is not found,
     * which leaves the base height unchanged.
     */
    private int getStatusBarHeight(Context context) {
        int height = 0;
        int resourceId = context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = context.getResources().getDimensionPixelSize(resourceId);
        }
        return height;
    }

    public TextView getTvTitle() {
        return mTvTitle;
    }

    public TextView getTvRightText() {
        return mTvRightText;
    }

    public ImageView getIvBackBtn() {
        return mIvBackBtn;
    }

    public ImageView getIvRight1() {
        return mIvRight;
    }

    public LinearLayout getActionBody() {
        return mActionBody;
    }

    public FrameLayout getActionBase() {
        return mActionBase;
    }


    /**
     * Records the alpha even when the base is missing. action_base must have a background
     * drawable, since getBackground is dereferenced directly.
     */
    public void setActionBackgroundAlpha(int alpha) {
        lastAlpha = alpha;
        if (mActionBase != null) {
            Drawable drawable = mActionBase.getBackground();
            drawable.setAlpha(alpha);
        }
    }

    /**
     * 滚动视图, 显示渐变背景色
     *
     * @param scrollY 当前滚动的高度
     * @param total   滚动的总高度
     */
    public void setScrollBackgroundAlpha(int scrollY, int total) {
        int alpha;
        if (mActionBase != null) {
            // Example: scrollY 50 of total 200 gives 0.25 * 255 = 63.75, truncated to 63.
            // Scrolling past total gives 255, exactly 0 gives 0, and a negative scroll keeps the
            // previous alpha. With total 0, any positive scroll lands in the 255 branch.
            if (scrollY > 0 && scrollY <= total) {
                float percentage = (scrollY + 0.0f) / total;
                alpha = (int) (percentage * 255);
            } else if (scrollY > total) {
                alpha = 255;
            } else if (scrollY == 0) {
                alpha = 0;
            } else {
                alpha = lastAlpha;
            }
            lastAlpha = alpha;
            Drawable drawable = mActionBase.getBackground();
            drawable.setAlpha(alpha);
        }

    }

    public int getActionType() {
        return mActionType;
    }

    /**
     * Only stores the value read by getActionType; the visibilities chosen from the XML type in
     * initView are not recomputed here.
     */
    public void setActionType(int mActionType) {
        this.mActionType = mActionType;
    }
}
