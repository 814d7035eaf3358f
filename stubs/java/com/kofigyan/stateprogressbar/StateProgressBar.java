// Stand-in for StateProgressBar (library com.kofigyan.stateprogressbar, not served here): a row
// of numbered steps in which those up to the current one are filled.
package com.kofigyan.stateprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class StateProgressBar extends View {

    public enum StateNumber {
        /**
         * Only two states exist, and both are always drawn, where the library's StateNumber runs
         * from ONE to FIVE and setMaxStateNumber picks how many show.
         */
        ONE, TWO
    }

    private final Paint done = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint todo = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint number = new Paint(Paint.ANTI_ALIAS_FLAG);
    private StateNumber current = StateNumber.ONE;

    public StateProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        done.setColor(Color.rgb(0x2E, 0x7D, 0x32));
        todo.setColor(Color.LTGRAY);
        number.setColor(Color.WHITE);
        number.setTextAlign(Paint.Align.CENTER);
    }

    public void setCurrentStateNumber(StateNumber state) {
        current = state;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        StateNumber[] states = StateNumber.values();
        float step = getWidth() / (float) states.length;
        float radius = Math.min(step, getHeight()) / 3f;
        number.setTextSize(radius);
        float y = getHeight() / 2f;
        for (StateNumber state : states) {
            float x = step * (state.ordinal() + 0.5f);
            if (state.ordinal() > 0) {
                canvas.drawRect(x - step + radius, y - 2, x - radius, y + 2, state.compareTo(current) <= 0 ? done : todo);
            }
            canvas.drawCircle(x, y, radius, state.compareTo(current) <= 0 ? done : todo);
            canvas.drawText(String.valueOf(state.ordinal() + 1), x, y + radius / 3f, number);
        }
    }
}
