/*
 * Provides a String from AnalyticsModule2.getAppVersionUserAgent, with no other dependency. get()
 * asks the module again on every call.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringFactory implements Factory<String> {
    private final AnalyticsModule2 analyticsModule;

    public StringFactory(AnalyticsModule2 analyticsModule) {
        this.analyticsModule = analyticsModule;
    }

    public static String provideString(AnalyticsModule2 instance) {
        // A null String from the module makes checkNotNullFromProvides throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.getAppVersionUserAgent());
    }

    @Override
    public String get() {
        return provideString(this.analyticsModule);
    }
}
