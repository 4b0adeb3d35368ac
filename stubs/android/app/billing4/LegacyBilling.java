// Stand-in for the Facebook SDK's older in-app purchase logging (the SDK is not served): nothing is
// logged, as nothing here sends to Facebook; only the members the app calls.
package app.billing4;

public final class LegacyBilling {
    private LegacyBilling() {
    }

    public static void fallback() {
    }
}
