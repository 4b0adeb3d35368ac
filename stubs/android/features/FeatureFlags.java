// Stand-in for the Facebook SDK's feature gate (the SDK is not served): its flags come from the SDK's
// server, which nothing here reaches, so every flag reads off; only the members the app calls.
package features;

public final class FeatureFlags {
    public enum Flag {
        IapLoggingLib2
    }

    private FeatureFlags() {
    }

    public static boolean isEnabled(Flag flag) {
        return false;
    }
}
