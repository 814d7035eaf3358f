// Stand-in for LottieAlertDialog (library lottiealertdialoglibrary, not served here): an alert
// with a title, a text and a coloured button that calls its listener. The real one plays an
// animation chosen by the dialog type; this one shows none.
package com.labters.lottiealertdialoglibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LottieAlertDialog extends AlertDialog {

    private LottieAlertDialog(Builder builder) {
        super(builder.context);
        Context context = builder.context;
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setTextSize(20);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER);
        content.addView(title);

        TextView description = new TextView(context);
        description.setText(builder.description);
        description.setGravity(Gravity.CENTER);
        description.setPadding(0, pad / 2, 0, pad);
        content.addView(description);

        if (builder.positiveText != null) {
            Button positive = new Button(context);
            positive.setText(builder.positiveText);
            if (builder.positiveButtonColor != null) positive.setBackgroundColor(builder.positiveButtonColor);
            if (builder.positiveTextColor != null) positive.setTextColor(builder.positiveTextColor);
            positive.setOnClickListener(v -> {
                if (builder.positiveListener != null) builder.positiveListener.onClick(this);
            });
            content.addView(positive);
        }
        setView(content);
    }

    /**
     * This stub's builder offers only the positive button, while the real LottieAlertDialog
     * builder also has negative and none buttons, each with its own text, colours and listener.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String description;
        private String positiveText;
        private Integer positiveButtonColor;
        private Integer positiveTextColor;
        private ClickListener positiveListener;

        /** type picks the real dialog's animation, which this stand-in does not show. */
        public Builder(Context context, int type) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setPositiveText(String text) {
            positiveText = text;
            return this;
        }

        public Builder setPositiveButtonColor(int color) {
            positiveButtonColor = color;
            return this;
        }

        public Builder setPositiveTextColor(int color) {
            positiveTextColor = color;
            return this;
        }

        public Builder setPositiveListener(ClickListener listener) {
            positiveListener = listener;
            return this;
        }

        public LottieAlertDialog build() {
            return new LottieAlertDialog(this);
        }
    }
}
