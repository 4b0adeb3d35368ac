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
    public static final int actionButton = R.id.easter_egg_action_button;
    public static final int rowTitle = R.id.mock_switch_title;
    public static final int rowIndicator = R.id.mock_switch_indicator;
    public static final int rowContainer = R.id.mock_switch_container;
    public static final int panelTitle = R.id.b2c_tools_title;
    public static final int panelOverlay = R.id.b2c_tools_overlay;
    // The main screen's page buttons: the first three open the screens EasterEggFragmentActivityTv hosts, in the
    // order it lists them; the others have no screen there yet.
    public static final int PAGE_1 = ENDPOINT_SWITCH;
    public static final int PAGE_2 = B2C_TOOLS;
    public static final int PAGE_3 = FEATURE_FLAGS;
    public static final int PAGE_4 = R.id.easter_egg_page_4;
    public static final int PAGE_5 = R.id.easter_egg_page_5;
    public static final int PAGE_6 = R.id.easter_egg_page_6;
    public static final int PAGE_7 = R.id.easter_egg_page_7;
}
