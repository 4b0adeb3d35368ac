/*
 * Aliases drawable ids for icons, placeholders and action images. Each is an id to be resolved
 * through a Context or set on an image view.
 */
package resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableIds {
    public static final int alertIcon = R.drawable.alert_icon;
    public static final int browseIcon = R.drawable.browse_icon;
    public static final int calendarIcon = R.drawable.calendar_icon;
    public static final int destinationIcon = R.drawable.destination_icon;
    public static final int email_outline = R.drawable.email_outline;
    public static final int heart_outline = R.drawable.heart_outline;
    public static final int highlightIcon = R.drawable.highlight_icon;
    public static final int ic_live = R.drawable.ic_live;
    public static final int ic_member_access = R.drawable.ic_member_access;
    /**
     * Resolves to the same R.drawable.icon as shared.DrawableIds.icon, so both aliases show the
     * same image.
     */
    public static final int icon = R.drawable.icon;
    public static final int idleActionIcon = R.drawable.idle_action_icon;
    /**
     * Points to placeholder_avatar, a different drawable from Drawables.avatarPlaceholder, which
     * is avatar_placeholder.
     */
    public static final int placeholderAvatar = R.drawable.placeholder_avatar;
    public static final int readyActionIcon = R.drawable.ready_action_icon;
    public static final int resume = R.drawable.resume;
    public static final int vector_drawable_mandatory_update_icon = R.drawable.vector_drawable_mandatory_update_icon;
    private DrawableIds() {}
}
