// Stand-in for Urban Airship's AirshipConfigOptions (the SDK is not served; push messaging is a
// service not rebuilt here): the options are only held; only the members the app calls.
package com.urbanairship;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

public class AirshipConfigOptions {
    public final boolean inProduction;
    public final int notificationIcon;
    public final int notificationAccentColor;

    private AirshipConfigOptions(Builder builder) {
        this.inProduction = builder.inProduction;
        this.notificationIcon = builder.notificationIcon;
        this.notificationAccentColor = builder.notificationAccentColor;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean inProduction;
        private int notificationIcon;
        private int notificationAccentColor;

        /** Reads inProduction from the assets' airshipconfig.properties when that file exists. */
        public Builder applyDefaultProperties(Context context) {
            Properties properties = new Properties();
            try (InputStream in = context.getAssets().open("airshipconfig.properties")) {
                properties.load(in);
            } catch (Exception e) {
                return this;
            }
            // Only inProduction is taken from the properties file here, while the SDK's builder
            // applies every option that file sets.
            String value = properties.getProperty("inProduction");
            if (value != null) {
                inProduction = Boolean.parseBoolean(value.trim());
            }
            return this;
        }

        public Builder setInProduction(boolean inProduction) {
            this.inProduction = inProduction;
            return this;
        }

        public Builder setNotificationIcon(int notificationIcon) {
            this.notificationIcon = notificationIcon;
            return this;
        }

        public Builder setNotificationAccentColor(int notificationAccentColor) {
            this.notificationAccentColor = notificationAccentColor;
            return this;
        }

        public AirshipConfigOptions build() {
            return new AirshipConfigOptions(this);
        }
    }
}
