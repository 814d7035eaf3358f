// Stand-in for Play Core's ReviewInfo, the store's permission to show a review. This stand-in's
// ReviewManager never hands one out.
package com.google.android.play.core.review;

public class ReviewInfo {
    private ReviewInfo() {
    }
}
