// Stand-in for ProgressBarGIFDialog (library com.mmstq:progressbargifdialog, not served here): a
// waiting dialog with a picture and a title. build() shows it in its loading state, clear()
// takes it away.
package com.mmstq.progressbargifdialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ProgressBarGIFDialog extends Dialog {

    private ProgressBarGIFDialog(Builder builder) {
        super(builder.activity);
        setCancelable(builder.cancelable);
        int pad = (int) (16 * builder.activity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(builder.activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(pad, pad, pad, pad);
        if (builder.loadingGif != 0) {
            ImageView picture = new ImageView(builder.activity);
            // ImageView shows a GIF resource as one still frame, where the library's dialog plays
            // it as an animation.
            picture.setImageResource(builder.loadingGif);
            content.addView(picture);
        }
        TextView title = new TextView(builder.activity);
        title.setText(builder.loadingTitle);
        title.setGravity(Gravity.CENTER);
        if (builder.titleColor != 0) title.setTextColor(builder.activity.getColor(builder.titleColor));
        content.addView(title);
        setContentView(content);
    }

    public static class Builder {
        private final Activity activity;
        private boolean cancelable = true;
        private int titleColor;
        private int loadingGif;
        private String loadingTitle;
        private ProgressBarGIFDialog dialog;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** A colour resource. */
        public Builder setTitleColor(int colorRes) {
            titleColor = colorRes;
            return this;
        }

        /** A drawable resource shown while waiting. */
        public Builder setLoadingGif(int drawableRes) {
            loadingGif = drawableRes;
            return this;
        }

        // The "done" state belongs to the real dialog's finish, which no caller asks for.
        public Builder setDoneGif(int drawableRes) {
            return this;
        }

        public Builder setDoneTitle(String title) {
            return this;
        }

        public Builder setLoadingTitle(String title) {
            loadingTitle = title;
            return this;
        }

        public Builder build() {
            clear();
            dialog = new ProgressBarGIFDialog(this);
            dialog.show();
            return this;
        }

        public void clear() {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            dialog = null;
        }
    }
}
