package ott.android.feature.easteregg;

import tv.tou.android.R;

/**
 * Resource ids of the developer settings (easter egg) destinations.
 */
public final class EasterEggDestinations {
    public static final int easterEgg = R.id.easter_egg;
    public static final int easterEggDialog = R.id.easter_egg_dialog;
    public static final int environmentName = R.id.environment_name;
}
