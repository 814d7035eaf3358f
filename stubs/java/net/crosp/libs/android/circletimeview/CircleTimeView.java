// Stand-in for CircleTimeView (library net.crosp.libs.android:circletimeview, not served here):
// a clock face that counts a time in seconds down to zero on the main looper, shows it as
// "m:ss" (with its label and lap text) and tells its listeners.
package net.crosp.libs.android.circletimeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

public class CircleTimeView extends TextView {

    /**
     * This stub handles no touch, so onTimeManuallySet and onTimeManuallyChanged are never called,
     * whereas the real view lets the user set the time by dragging on the clock face.
     */
    public interface CircleTimeListener {
        void onTimeManuallySet(long time);

        void onTimeManuallyChanged(long time);

        void onTimeUpdated(long time);
    }

    public interface CircleTimerListener {
        void onTimerStop();

        void onTimerStart(long time);

        void onTimerTimeValueChanged(long time);
    }

    public interface LapDataProvider {
        String getLapLabelText(long time);
    }

    private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlight = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private long currentTime;
    private long startTime;
    private boolean running;
    private CharSequence label = "";
    private CircleTimeListener timeListener;
    private CircleTimerListener timerListener;
    private LapDataProvider lapDataProvider;

    public CircleTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        circle.setStyle(Paint.Style.STROKE);
        circle.setStrokeWidth(6);
        circle.setColor(Color.LTGRAY);
        highlight.setStyle(Paint.Style.STROKE);
        highlight.setColor(Color.rgb(0x2E, 0x7D, 0x32));
        showTime();
    }

    /** Time in seconds. */
    public void setCurrentTime(long time) {
        currentTime = Math.max(0, time);
        startTime = currentTime;
        showTime();
        if (timeListener != null) timeListener.onTimeUpdated(currentTime);
    }

    /** Counts down once a second; false when already counting or nothing is left to count. */
    public boolean startTimer() {
        if (running || currentTime <= 0) return false;
        running = true;
        startTime = currentTime;
        if (timerListener != null) timerListener.onTimerStart(currentTime);
        handler.postDelayed(tick, 1000);
        return true;
    }

    private void tick() {
        currentTime--;
        showTime();
        if (timerListener != null) timerListener.onTimerTimeValueChanged(currentTime);
        if (timeListener != null) timeListener.onTimeUpdated(currentTime);
        if (currentTime > 0) {
            handler.postDelayed(tick, 1000);
        } else {
            running = false;
            if (timerListener != null) timerListener.onTimerStop();
        }
    }

    private void showTime() {
        StringBuilder text = new StringBuilder();
        if (label.length() > 0) text.append(label).append('\n');
        text.append(String.format(Locale.US, "%d:%02d", currentTime / 60, currentTime % 60));
        if (lapDataProvider != null) text.append('\n').append(lapDataProvider.getLapLabelText(currentTime));
        setText(text);
        invalidate();
    }

    public void setCircleTimeListener(CircleTimeListener listener) {
        timeListener = listener;
    }

    public void setCircleTimerListener(CircleTimerListener listener) {
        timerListener = listener;
    }

    public void setLapLabelDataProvider(LapDataProvider provider) {
        lapDataProvider = provider;
        showTime();
    }

    public void setLabelText(int labelRes) {
        label = getContext().getText(labelRes);
        showTime();
    }

    public void setCircleColor(int color) {
        circle.setColor(color);
        invalidate();
    }

    public void setHighlightMarkLineColor(int color) {
        highlight.setColor(color);
        invalidate();
    }

    public void setCircleStrokeWidth(float width) {
        circle.setStrokeWidth(width);
        invalidate();
    }

    public void setTimeNumberColor(int color) {
        setTextColor(color);
    }

    // Parts of the real clock face (button, marks, quarter numbers, lap box) that this stand-in
    // does not draw: their colours and sizes change nothing.
    public void setCircleButtonColor(int color) {
    }

    public void setCircleButtonPressedColor(int color) {
    }

    public void setCircleButtonRadius(float radius) {
    }

    public void setInnerRadius(float radius) {
    }

    public void setOuterRadius(float radius) {
    }

    public void setPaddingInnerRadius(float padding) {
    }

    public void setLapBackgroundColor(int color) {
    }

    public void setLapLabelTextColor(int color) {
    }

    public void setLapLabelMarginTop(float margin) {
    }

    public void setLapLabelTextSize(float size) {
    }

    public void setLabelTextSize(float size) {
    }

    public void setLabelTextColor(int color) {
    }

    public void setMarginTopLabel(float margin) {
    }

    public void setMarkLineColor(int color) {
    }

    public void setMarkLineWidth(float width) {
    }

    public void setMarkSize(float size) {
    }

    public void setMinuteMarkCount(int count) {
    }

    public void setQuarterMarkSize(float size) {
    }

    public void setPaddingQuarterNumber(float padding) {
    }

    public void setQuarterNumberColor(int color) {
    }

    public void setQuarterNumbersTextSize(float size) {
    }

    public void setTimeNumbersTextSize(float size) {
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        running = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = circle.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, circle);
        if (startTime > 0) {
            highlight.setStrokeWidth(inset);
            canvas.drawArc(bounds, -90, 360f * currentTime / startTime, false, highlight);
        }
        super.onDraw(canvas);
    }
}
