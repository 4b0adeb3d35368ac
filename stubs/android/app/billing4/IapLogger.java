// Stand-in for the Facebook SDK's in-app purchase logging through the billing library (the SDK is not
// served): nothing is logged, as nothing here sends to Facebook; only the members the app calls.
package app.billing4;

import android.content.Context;

public final class IapLogger {
    private IapLogger() {
    }

    public static void start(Context context) {
    }
}
