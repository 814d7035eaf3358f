/*
 * Builds a spinner ProgressDialog that cannot be cancelled and returns it without showing it, so
 * the caller must call show and dismiss itself.
 */
package com.brisavan.chaukabara;

import android.app.ProgressDialog;
import android.content.Context;

  public class DialogUtils {
    public static ProgressDialog showProgressDialog(Context context, String msg) {
        ProgressDialog mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage(msg);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        return mProgressDialog;
    }
}
