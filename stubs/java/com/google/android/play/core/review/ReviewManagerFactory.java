// Stand-in for Play Core's ReviewManagerFactory (com.google.android.play:core), the store's
// in-app review service, which can't be had here.
package com.google.android.play.core.review;

import android.content.Context;

public class ReviewManagerFactory {

    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
