package app.di;

/**
 * The String supplied is AnalyticsModule2.getAppVersionUserAgent. It takes no inputs, so get()
 * depends only on the module.
 */
public final class StringFactory implements Dc.a_2<String> {
    private final AnalyticsModule2 analyticsModule;

    public StringFactory(AnalyticsModule2 analyticsModule) {
        this.analyticsModule = analyticsModule;
    }

    public static String provideString(AnalyticsModule2 instance) {
        return hc.c_2.c(instance.getAppVersionUserAgent());
    }

    @Override
    public String get() {
        return provideString(this.analyticsModule);
    }
}
