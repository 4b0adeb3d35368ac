package ott.android.feature.easteregg;

import tv.tou.android.R;

/**
 * Resource ids of the developer settings (easter egg) destinations.
 */
public final class EasterEggDestinations {
    public static final int easterEgg = R.id.easter_egg;
    public static final int easterEggDialog = R.id.easter_egg_dialog;
    public static final int environmentName = R.id.environment_name;
    public static final int ENDPOINT_SWITCH = R.id.easter_egg_endpoint_switch;
    public static final int B2C_TOOLS = R.id.easter_egg_b2c_tools;
    public static final int FEATURE_FLAGS = R.id.easter_egg_feature_flags;
    public static final int mockSwitchContainer = R.id.mock_switch_container;
}
