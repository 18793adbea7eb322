// Stand-in for App Inventor's channel to the blocks editor, which is not here: an error sent to it
// is written to the Android log instead.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public final class RetValManager {
    public static void sendError(String error) {
        Log.e("RetValManager", error);
    }
}
