// Stand-in for App Inventor's component runtime: a timer that, while enabled, raises Timer every
// 1000 ms on the main looper.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

public class Clock implements Component, Runnable {
    /**
     * Fixed in this stub; App Inventor's Clock has a settable TimerInterval property, whose
     * default is also 1000 ms.
     */
    private static final int TIMER_INTERVAL = 1000;
    private final Form form;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean enabled;

    public Clock(ComponentContainer container) {
        form = container.$form();
        TimerEnabled(true);
    }

    @Override
    public Form $form() {
        return form;
    }

    public boolean TimerEnabled() {
        return enabled;
    }

    public void TimerEnabled(boolean enabled) {
        this.enabled = enabled;
        handler.removeCallbacks(this);
        if (enabled)
            handler.postDelayed(this, TIMER_INTERVAL);
    }

    @Override
    public void run() {
        handler.postDelayed(this, TIMER_INTERVAL);
        EventDispatcher.dispatchEvent(this, "Timer");
    }
}
