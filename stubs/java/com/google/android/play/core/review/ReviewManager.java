// Stand-in for Play Core's ReviewManager. There is no store here: a review request fails, so no
// review is ever shown.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {

    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return Task.failed(new Exception("No store to ask for a review"));
    }

    /** Finishes at once without showing anything. */
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return Task.succeeded(null);
    }
}
