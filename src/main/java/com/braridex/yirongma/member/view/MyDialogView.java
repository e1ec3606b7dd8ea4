/*
 * Loading indicator that draws a fixed three-quarter arc. Calling startAnim spins the whole view
 * with an endless rotation animation.
 */
package com.braridex.yirongma.member.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * 加载中的转圈
 */
public class MyDialogView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public MyDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The 6-pixel stroke is centred on the arc's path, and the 6-pixel inset in onDraw keeps
        // all of it inside the view bounds.
        paint.setStrokeWidth(6);
        paint.setColor(0xFF1E88E5);
    }

    public void startAnim() {
        // Rotates about the view's centre (0.5 of its own width and height). Linear interpolation
        // with INFINITE repeats gives a steady spin of one turn per 1000 ms.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        startAnimation(rotate);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        oval.set(6, 6, getWidth() - 6, getHeight() - 6);
        // Draws 270 degrees starting at angle 0, without lines to the centre; the gap in the ring
        // is what makes the rotation visible.
        canvas.drawArc(oval, 0, 270, false, paint);
    }
}
