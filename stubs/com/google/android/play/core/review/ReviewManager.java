// Stand-in for the Play Core review library, which is not served here: there is no store, so
// the review flow completes at once without a dialog. Only the members that the app calls.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public interface ReviewManager {
    Task<ReviewInfo> requestReviewFlow();

    Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);
}
