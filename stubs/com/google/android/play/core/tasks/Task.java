// Stand-in for the Play Core review library, which is not served here: there is no store, so
// the review flow completes at once without a dialog. Only the members that the app calls.
package com.google.android.play.core.tasks;

/** An already finished task: a listener added to it is called at once. */
public class Task<T> {
    private final boolean successful;
    private final T result;

    public Task(boolean successful, T result) {
        this.successful = successful;
        this.result = result;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public T getResult() {
        return result;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
