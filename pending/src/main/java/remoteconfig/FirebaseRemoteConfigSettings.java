/*
 * Holds two fetch settings that are copied once from a SettingsBuilder when build() runs. Both are
 * primitive longs, so later changes to that builder do not reach an object already built. Only the
 * minimum fetch interval has a setter. The fetch timeout keeps the builder's initial value of 60.
 */
package remoteconfig;

import com.google.firebase.remoteconfig.internal.m_2;

public class FirebaseRemoteConfigSettings {
    private final long minimumFetchInterval;
    private final long fetchTimeout;

    public long getFetchTimeout() {
        return this.fetchTimeout;
    }

    public long getMinimumFetchInterval() {
        return this.minimumFetchInterval;
    }

    private FirebaseRemoteConfigSettings(SettingsBuilder settingsBuilder) {
        this.fetchTimeout = settingsBuilder.fetchTimeout;
        this.minimumFetchInterval = settingsBuilder.minimumFetchInterval;
    }

    public static class SettingsBuilder {
        private long fetchTimeout = 60;
        private long minimumFetchInterval = m_2.j;

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }

        /**
         * Zero is accepted. A negative value throws IllegalArgumentException and leaves the stored
         * interval unchanged. The method returns the same builder, so calls can be chained.
         */
        public SettingsBuilder setMinimumFetchInterval(long interval) {
            if (interval >= 0)
                this.minimumFetchInterval = interval;
            else
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + interval + " is an invalid argument");

            return this;
        }
    }

}
