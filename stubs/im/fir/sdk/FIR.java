// Stand-in for FIR (im.fir.sdk), a crash-report and update service that can't be had:
// it only records that it was initialised.
package im.fir.sdk;

import android.content.Context;

public class FIR {
    private static boolean sInitialized;

    public static void init(Context context) {
        sInitialized = true;
    }
}
