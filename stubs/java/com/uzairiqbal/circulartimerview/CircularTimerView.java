// Stand-in for CircularTimerView (library com.uzairiqbal:circulartimerview, not served here):
// counts down on the main looper, draws the elapsed part as an arc and shows the listener's
// text for the time left.
package com.uzairiqbal.circulartimerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class CircularTimerView extends TextView {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private float progress;
    private int startingAngle;
    private CircularTimerListener listener;
    private long totalMs;
    private long intervalMs;
    private long startedAt;

    public CircularTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        ring.setStyle(Paint.Style.STROKE);
        ring.setColor(Color.LTGRAY);
        arc.setStyle(Paint.Style.STROKE);
        arc.setColor(Color.rgb(0xE6, 0x51, 0x00));
    }

    /** Percent of the circle drawn, 0..100. */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setStartingAngle(int startingAngle) {
        this.startingAngle = startingAngle;
        invalidate();
    }

    public void setCircularTimerListener(CircularTimerListener listener, long time, TimeFormatEnum format, long interval) {
        this.listener = listener;
        totalMs = time * format.millis;
        intervalMs = Math.max(1, interval * format.millis);
    }

    /** Starts (or restarts) the countdown; false when no listener has been set. */
    public boolean startTimer() {
        if (listener == null) return false;
        handler.removeCallbacks(tick);
        startedAt = SystemClock.uptimeMillis();
        tick();
        return true;
    }

    private void tick() {
        long remaining = Math.max(0, totalMs - (SystemClock.uptimeMillis() - startedAt));
        setText(listener.updateDataOnTick(remaining));
        setProgress(totalMs == 0 ? 100 : 100f * (totalMs - remaining) / totalMs);
        if (remaining == 0) {
            listener.onTimerFinished();
        } else {
            handler.postDelayed(tick, Math.min(intervalMs, remaining));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.max(4, Math.min(getWidth(), getHeight()) / 12f);
        ring.setStrokeWidth(stroke);
        arc.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawOval(bounds, ring);
        canvas.drawArc(bounds, startingAngle, 3.6f * progress, false, arc);
        super.onDraw(canvas);
    }
}
