/*
 * Draws a circular progress indicator centred in the view: a filled disc, a full background ring
 * just outside it, a clockwise arc from the top whose sweep is mProgress / mTotalProgress of 360
 * degrees, and the progress number as text. The constructor reads XML attributes before building
 * the paints, because the paints take their colours, stroke width and text size from those values.
 * setProgress stores the value and schedules a redraw, and onDraw recomputes the centre from the
 * current size on each pass.
 */
package com.sp.provider.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.sp.provider.R;

/**
 * @Description: 绘制图形
 */
public class CircleProgreessView extends View {

	// 画影色块【去掉这块背景色，view就透明了】
	private Paint mCirclePaint;

	// 画圆环的画笔
	private Paint mRingPaint;

	// 画字体的画笔
	private Paint mTextPaint;

	// 圆形颜色
	private int mCircleColor;

	// 圆环颜色
	private int mRingColor;

	// 圆环背景颜色
	private int mRingBgColor;

	
	// 半径
	private float mRadius = 15;

	// 圆环半径
	private float mRingRadius = 10;

	// 圆环宽度
	private float mStrokeWidth;

	// 圆心x坐标
	private int mXCenter;

	// 圆心y坐标
	private int mYCenter;

	// 总进度
	private int mTotalProgress = 100;

	// 当前进度
	private int mProgress = 50;

	/**
	 * Text height in pixels from ascent to descent, rounded up once at setup and used to place the
	 * label vertically.
	 */
	private float mTxtHeight;

	private float mTxtWidth;

	private Paint mRingPaintBg;


	/**
	 * The only constructor takes an AttributeSet, as XML inflation supplies; initAttrs must run
	 * before initVariable.
	 */
	public CircleProgreessView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initAttrs(context, attrs);
		this.initVariable();
	}
	
	
	/**
	 * 初始画笔
	 */
	private void initVariable() {
		mCirclePaint = new Paint();
		mCirclePaint.setAntiAlias(true);
		mCirclePaint.setColor(mCircleColor);
		mCirclePaint.setStyle(Paint.Style.FILL);

		mRingPaintBg = new Paint();
		mRingPaintBg.setAntiAlias(true);
		mRingPaintBg.setColor(mRingBgColor);
		mRingPaintBg.setStyle(Paint.Style.STROKE);
		mRingPaintBg.setStrokeWidth(mStrokeWidth);

		mRingPaint = new Paint();
		mRingPaint.setAntiAlias(true);
		mRingPaint.setColor(mRingColor);
		mRingPaint.setStyle(Paint.Style.STROKE);
		mRingPaint.setStrokeWidth(mStrokeWidth);

		mTextPaint = new Paint();
		mTextPaint.setAntiAlias(true);
		mTextPaint.setStyle(Paint.Style.FILL);
		mTextPaint.setColor(mRingColor);
		// Text size scales with the disc: a 40 px radius gives about 26.7 px text.
		mTextPaint.setTextSize(mRadius/1.5f);
		Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
		mTxtHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
	}
	
	/**
	 * 初始属性
	 * @param context
	 * @param attrs
	 */
	private void initAttrs(Context context, AttributeSet attrs) {
		TypedArray typeArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TasksCompletedView, 0, 0);

		mRadius = typeArray.getDimension(R.styleable.TasksCompletedView_radius, 40);
		mStrokeWidth = typeArray.getDimension(R.styleable.TasksCompletedView_strokeWidth, 7);

		mCircleColor = typeArray.getColor(R.styleable.TasksCompletedView_circleColor, getContext().getResources().getColor(R.color.line));
		mRingColor = typeArray.getColor(R.styleable.TasksCompletedView_ringColor, getContext().getResources().getColor(R.color.color_box_blue));
		mRingBgColor = typeArray.getColor(R.styleable.TasksCompletedView_ringBgColor, getContext().getResources().getColor(R.color.color_152_152_152));
		typeArray.recycle();
		// Putting the ring's centre line half a stroke beyond the disc makes its inner edge touch
		// the disc: radius 40 and stroke 7 give 43.5, so the stroke covers 40 to 47.
		mRingRadius = mRadius + mStrokeWidth / 2;
	}

	@Override
	protected void onDraw(Canvas canvas) {

	    mXCenter = getWidth() / 2;
	    mYCenter = getHeight() / 2;

		// 画圆形
		canvas.drawCircle(mXCenter, mYCenter, mRadius, mCirclePaint);

		RectF ringRect = new RectF();
		ringRect.left = mXCenter - mRingRadius;
		ringRect.top = mYCenter - mRingRadius;  // 上  左上角（x轴，y轴）
		// Equals mXCenter + mRingRadius, giving a square that bounds the ring.
		ringRect.right = mXCenter - mRingRadius + mRingRadius*2;
		ringRect.bottom = mYCenter - mRingRadius + mRingRadius * 2;  // 下面两个值表示右下角坐标（x轴，y轴）

		// The full 360-degree background track is drawn before, and so under, the progress arc.
		canvas.drawArc(ringRect, 0, 360, false, mRingPaintBg);


		// Zero or negative progress shows only the disc and the background track, with no arc or
		// label.
		if (mProgress > 0) {
			RectF ringRect2 = new RectF();
			ringRect2.left = mXCenter - mRingRadius;
			ringRect2.top = mYCenter - mRingRadius;  // 上  左上角（x轴，y轴）
			ringRect2.right = mXCenter - mRingRadius + mRingRadius*2;
			ringRect2.bottom = mYCenter - mRingRadius + mRingRadius * 2;  // 下面两个值表示右下角坐标（x轴，y轴）
			// Starts at -90 degrees (12 o'clock) and sweeps clockwise; progress 25 of 100 sweeps
			// 90 degrees to 3 o'clock.
			canvas.drawArc(ringRect2, -90, ((float) mProgress / mTotalProgress)*360, false, mRingPaint);  // 画圆弧
	
			// The label is the raw mProgress value with a percent sign, independent of
			// mTotalProgress.
			String numberTxt = mProgress + "%";
	
			mTxtWidth = mTextPaint.measureText(numberTxt, 0, numberTxt.length());
	
			// Centres the text horizontally by half its width; adding a quarter of the text height
			// to the centre lowers the baseline so the glyphs sit near the middle.
			canvas.drawText(numberTxt, mXCenter - mTxtWidth / 2, mYCenter + mTxtHeight / 4, mTextPaint);
		}

	}


	/**
	 * 设置当前进度
	 * 
	 * @param progress
	 */
	public void setProgress(int progress) {
		this.mProgress = progress;
		// postInvalidate schedules the redraw on the UI thread, so this can be called from a
		// worker thread.
		postInvalidate();
	}

	public int getProgress() {
		return mProgress;
	}


	/**
	 * 设置总进度
	 */
	public void setTotalProgress(int defval) {
		// Takes effect at the next redraw; nothing is invalidated here.
		this.mTotalProgress = defval;
	}
}
