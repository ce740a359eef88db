/*
 * Runs a caller's condition on the constructing thread's looper every delay milliseconds, first
 * one delay after construction, until the condition returns true. After that the pending task is
 * removed and both fields are cleared, so nothing more is posted.
 */
package com.uu.sdk.util;

import android.os.Handler;

/**
 * Polls a condition on the current thread's looper until it returns true.
 */
public class DelayedPoller {
    public interface PollCondition {
        /**
         * @return true if the poller should stop polling.
         */
        public boolean run();
    }

    private Handler mHandler;
    private Runnable mPollTask;

    /**
     * A null condition schedules nothing. The no-argument Handler binds to the calling thread's
     * Looper, so this must run on a thread that has one.
     */
    public DelayedPoller(final PollCondition pollCondition, final long delay) {
        if (pollCondition != null) {
            mHandler = new Handler();
            mPollTask = new Runnable() {
                @Override
                public void run() {
                    if (pollCondition.run()) {
                        stopPolling();
                        return;
                    }
                    mHandler.postDelayed(mPollTask, delay);
                }
            };
            mHandler.postDelayed(mPollTask, delay);
        }
    }

    private void stopPolling() {
        if (mHandler != null) {
            if (mPollTask != null) {
                mHandler.removeCallbacks(mPollTask);
            }
            mHandler = null;
            mPollTask = null;
        }
    }
}
