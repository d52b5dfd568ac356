// Stand-in for BGA-QRCode's ZXingView (cn.bingoogolapple:bga-qrcode-zxing), which no registry
// serves. There is no camera here: the view is a dark preview area that draws the scan frame while
// the camera is "on"; it decodes nothing.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ZXingView extends View {
    private final Paint paint = new Paint();
    private boolean cameraOn;
    private boolean scanRectShown;

    public ZXingView(Context context) {
        this(context, null);
    }

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    public void startCamera() {
        cameraOn = true;
        invalidate();
    }

    public void showScanRect() {
        scanRectShown = true;
        invalidate();
    }

    public void stopCamera() {
        cameraOn = false;
        scanRectShown = false;
        invalidate();
    }

    public void onDestroy() {
        stopCamera();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cameraOn && scanRectShown) {
            int size = Math.min(getWidth(), getHeight()) * 2 / 3;
            int left = (getWidth() - size) / 2;
            int top = (getHeight() - size) / 2;
            canvas.drawRect(left, top, left + size, top + size, paint);
        }
    }
}
