// Stand-in for CircularTimerView's listener (library com.uzairiqbal:circulartimerview, not served here).
package com.uzairiqbal.circulartimerview;

public interface CircularTimerListener {
    /** Returns the text to show for the time left. */
    String updateDataOnTick(long remainingTimeMs);

    void onTimerFinished();
}
