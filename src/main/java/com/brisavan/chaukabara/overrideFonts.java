/*
 * Walks a view tree recursively and gives every text view the platform default typeface while
 * keeping its existing style.
 */
package com.brisavan.chaukabara;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class overrideFonts {

    public void overrideFonts(Context context, View v) {
        // Groups are only descended into; buttons and edit fields are TextView subclasses, so they
        // are restyled too.
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                overrideFonts(context, vg.getChildAt(i));
            }
        } else if (v instanceof TextView) {
            TextView textView = (TextView) v;
            // A view with no typeface keeps NORMAL style; otherwise its bold or italic style
            // carries over to Typeface.DEFAULT.
            int style = textView.getTypeface() != null ? textView.getTypeface().getStyle() : Typeface.NORMAL;
            textView.setTypeface(Typeface.DEFAULT, style);
        }
    }
}
