package config;

import com.syvetro.fx.logstash.models.DeviceType;

/** Phone, tablet or TV; {@link app.ui2.DeviceTypeProvider} implements it. */
public interface DeviceConfigurationService {
    boolean isTablet();
    DeviceType getDeviceType();
}
