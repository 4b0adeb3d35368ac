package app.content.resources;

import tv.tou.android.R;

/** String aliases of the TV navigation items. */
public final class AppStrings {
    public static final int contentDescriptionRes = R.string.content_description_res;
    private AppStrings() {}
}
