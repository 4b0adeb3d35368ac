package feature.easteregg.di;

public final class AlertsViewModelNames {
    /**
     * The fully qualified name is kept as a string, so it can be used without loading the class.
     */
    public static String getViewModelClassName() {
        return "ott.android.feature.easteregg.systemdesign.alerts.EasterEggSystemDesignAlertsViewModel";
    }
}
