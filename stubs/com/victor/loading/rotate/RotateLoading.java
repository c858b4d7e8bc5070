/*
 * Draws two turning arcs while started, but the XML attributes are ignored and the stroke is
 * always white and 4 dp wide, whereas the library's view takes its colour and width from its own
 * attributes.
 */
package com.victor.loading.rotate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the RotateLoading view (com.victor.loading.rotate): while started it draws two
 * opposite arcs that turn and grow and shrink, redrawn about every 16 ms; stopped, it draws
 * nothing.
 */
public class RotateLoading extends View {
    private static final long FRAME_DELAY = 16;
    private static final float TURN_STEP = 10f;
    private static final float MIN_SWEEP = 10f;
    private static final float MAX_SWEEP = 160f;
    private static final float SWEEP_STEP = 4f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private boolean started;
    private float startAngle;
    private float sweepAngle = MIN_SWEEP;
    private boolean growing = true;

    public RotateLoading(Context context) {
        this(context, null);
    }

    public RotateLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A centred square, inset by the stroke so the arcs are not clipped.
        float side = Math.min(w, h) - 2 * paint.getStrokeWidth();
        float left = (w - side) / 2f;
        float top = (h - side) / 2f;
        arcBounds.set(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started) {
            return;
        }
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
        canvas.drawArc(arcBounds, startAngle + 180, sweepAngle, false, paint);

        startAngle = (startAngle + TURN_STEP) % 360;
        if (growing) {
            sweepAngle += SWEEP_STEP;
            growing = sweepAngle < MAX_SWEEP;
        } else {
            sweepAngle -= SWEEP_STEP;
            growing = sweepAngle <= MIN_SWEEP;
        }
        postInvalidateDelayed(FRAME_DELAY);
    }

    public void start() {
        started = true;
        invalidate();
    }

    public void stop() {
        started = false;
        invalidate();
    }

    public boolean isStart() {
        return started;
    }
}
