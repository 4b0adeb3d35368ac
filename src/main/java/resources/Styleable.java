package resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class Styleable {
    public static final int[] PLAYER_VIEW = R.styleable.PLAYER_VIEW;
    public static final int PLAYER_VIEW_USE_CONTROLLER = R.styleable.PLAYER_VIEW_use_controller;
    private Styleable() {}
}
