/*
 * Holds accessibility string ids under camel-case names, each field copying one R.string constant.
 */
package common;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AppStrings {
    public static final int buttonActionLabel = R.string.button_action_label;
    public static final int buttonTitle = R.string.button_title;
    public static final int linkActionLabel = R.string.link_action_label;
    public static final int linkDescription = R.string.link_description;
    public static final int selectedButtonActionLabel = R.string.selected_button_action_label;
    public static final int tabRoleDescription = R.string.tab_role_description;
    public static final int unselectedButtonActionLabel = R.string.unselected_button_action_label;
    public static final int viewActionLabel = R.string.view_action_label;
    public static final int viewHintLabel = R.string.view_hint_label;
    /**
     * The private constructor keeps the class from being instantiated, since it only holds ids.
     */
    private AppStrings() {}
}
