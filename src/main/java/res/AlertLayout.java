package res;

import tv.tou.android.R;

// Resource aliases, fields as R constants (written by hand in the generated holders' form).
public final class AlertLayout {
    public static final int lineup = R.layout.lineup;
    private AlertLayout() {}
}
