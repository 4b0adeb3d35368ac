// Stand-in for comScore's measurement settings (see Analytics): it sends nothing; only the members the
// app calls.
package com.comscore;

public final class Configuration {
    Configuration() {
    }

    public void addClient(PublisherConfiguration client) {
    }

    public void setApplicationName(String applicationName) {
    }

    public void setUsagePropertiesAutoUpdateMode(int mode) {
    }

    public void setUsagePropertiesAutoUpdateInterval(int seconds) {
    }
}
