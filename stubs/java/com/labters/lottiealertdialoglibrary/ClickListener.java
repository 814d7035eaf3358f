// Stand-in for LottieAlertDialog's button listener (library lottiealertdialoglibrary, not served here).
package com.labters.lottiealertdialoglibrary;

public interface ClickListener {
    void onClick(LottieAlertDialog dialog);
}
