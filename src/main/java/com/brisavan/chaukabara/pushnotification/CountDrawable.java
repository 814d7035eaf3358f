/*
 * Draws a red filled circle with a centered white bold count in the top right of its bounds. Both
 * paints are set up once in the constructor. setCount stores the text, decides whether anything is
 * drawn and asks for a redraw, and draw reads that shared state.
 */
package com.brisavan.chaukabara.pushnotification;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.brisavan.chaukabara.R;

/**
 * Badge layer of the notification menu icon: the count in a circle at the top right, nothing
 * when the count is "0".
 */
public class CountDrawable extends Drawable {

    private Paint mBadgePaint;
    private Paint mTextPaint;
    private Rect mTxtRect = new Rect();

    private String mCount = "";
    /**
     * False until setCount is called with anything but "0", so a new drawable draws nothing.
     */
    private boolean mWillDraw;

    public CountDrawable(Context context) {
        float mTextSize = context.getResources().getDimension(R.dimen.classes_badge_text_size);

        mBadgePaint = new Paint();
        mBadgePaint.setColor(ContextCompat.getColor(context, R.color.red));
        mBadgePaint.setAntiAlias(true);
        mBadgePaint.setStyle(Paint.Style.FILL);

        mTextPaint = new Paint();
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.white));
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!mWillDraw) {
            return;
        }
        Rect bounds = getBounds();
        // The badge fills a quarter of the larger side: bounds of 48 by 48 give radius 12 and a
        // centre 12 in from the right and top edges, so the circle sits in the top right quarter.
        float radius = Math.max(bounds.width(), bounds.height()) / 4f;
        float centerX = bounds.right - radius;
        float centerY = bounds.top + radius;
        canvas.drawCircle(centerX, centerY, radius, mBadgePaint);
        mTextPaint.getTextBounds(mCount, 0, mCount.length(), mTxtRect);
        // The text is centre-aligned horizontally, and its baseline is lowered by half its
        // measured height so the digits sit roughly centred vertically in the circle.
        canvas.drawText(mCount, centerX, centerY + mTxtRect.height() / 2f, mTextPaint);
    }

    public void setCount(String count) {
        mCount = count;
        // The count must not be null. Only the exact string "0" hides the badge, so an empty
        // string still draws an empty circle.
        mWillDraw = !count.equalsIgnoreCase("0");
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
