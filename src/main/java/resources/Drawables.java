package resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class Drawables {
    public static final int avatarPlaceholder = R.drawable.avatar_placeholder;
    private Drawables() {}
}
