/*
 * View ids in the player control layout. Code passes them to findViewById to reach the control
 * bar, seek bar, time labels, options anchor and transport row.
 */
package widgets;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class ViewIds {
    public static final int controlBar = R.id.control_bar;
    public static final int controlsContainer = R.id.controls_container;
    public static final int currentTime = R.id.current_time;
    public static final int optionsAnchor = R.id.options_anchor;
    public static final int remainingTime = R.id.remaining_time;
    public static final int seekBar = R.id.seek_bar;
    public static final int totalTime = R.id.total_time;
    public static final int transportRow = R.id.transport_row;
    private ViewIds() {}
}
