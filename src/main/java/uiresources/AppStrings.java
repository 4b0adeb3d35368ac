package uiresources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AppStrings {
    public static final int loadingImage = R.string.loading_image;
    private AppStrings() {}
}
