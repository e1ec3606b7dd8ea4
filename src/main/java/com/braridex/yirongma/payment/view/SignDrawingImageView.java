/*
 * Signature pad. Touch events extend a single Path, onDraw strokes it with a black round-capped
 * paint, and mSigned records whether any stroke was actually drawn. clearSign empties the path and
 * resets the flag together, then redraws.
 */
package com.braridex.yirongma.payment.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 签名板：手指划过的地方画出笔迹
 */
public class SignDrawingImageView extends View {

    private final Path mPath = new Path();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mSigned;

    /**
     * Only the attribute constructor exists, so the view can be inflated from XML but not built
     * from a context alone.
     */
    public SignDrawingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each finger-down starts a new subpath, so separate strokes are not joined by a
                // line.
                mPath.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                mPath.lineTo(event.getX(), event.getY());
                mSigned = true;
                break;
            default:
                break;
        }
        // Redrawing on every event lets the stroke follow the finger as it moves.
        invalidate();
        // Returning true claims the gesture at ACTION_DOWN; returning false there would stop the
        // following MOVE events from arriving.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
    }

    public void clearSign() {
        mPath.reset();
        mSigned = false;
        invalidate();
    }

    /**
     * 画过一笔才算签了名
     */
    public boolean isSignComplete() {
        return mSigned;
    }
}
