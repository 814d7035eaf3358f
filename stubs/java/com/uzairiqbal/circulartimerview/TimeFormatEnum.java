// Stand-in for CircularTimerView's time unit (library com.uzairiqbal:circulartimerview, not served here).
package com.uzairiqbal.circulartimerview;

public enum TimeFormatEnum {
    SECONDS(1000);

    final long millis;

    TimeFormatEnum(long millis) {
        this.millis = millis;
    }
}
