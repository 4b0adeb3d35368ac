package appupdate;

import tv.tou.android.R;

// Resource aliases the mandatory update screens read.
public final class MandatoryUpdateDrawables {
    public static final int updateIcon = R.drawable.vector_drawable_mandatory_update_icon;
    private MandatoryUpdateDrawables() {}
}
