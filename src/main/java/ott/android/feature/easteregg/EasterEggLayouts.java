/*
 * Gives each easter-egg layout one or more int aliases. Many layouts have two aliases, one
 * matching the resource name and one other, and both hold the same id. So either alias can be
 * passed to an inflater or a binding, and a rename must keep both in step.
 */
package ott.android.feature.easteregg;

import tv.tou.android.R;

// Layout aliases of the easter-egg screens: each field is the R.layout of the layout its binding or caller inflates;
// the endpoint spinner rows are the framework's spinner item layouts, the environment rows hold a TextView environment_name.
public final class EasterEggLayouts {
    /**
     * card_view's only alias here.
     */
    public static final int CARD_VIEW = R.layout.card_view;
    /**
     * Same id as easter_egg_dialog, whatever the name suggests.
     */
    public static final int actionButton = R.layout.easter_egg_dialog;
    /**
     * Same id as easter_egg_b2c_tools_dialog.
     */
    public static final int b2cToolsDialog = R.layout.easter_egg_b2c_tools_dialog;
    public static final int badgesLayout = R.layout.fragment_easter_egg_system_design_badges;
    public static final int buttonsLayout = R.layout.fragment_easter_egg_system_design_buttons;
    public static final int dialog_fragment_easter_egg = R.layout.dialog_fragment_easter_egg;
    public static final int dialog_fragment_easter_egg_system_design = R.layout.dialog_fragment_easter_egg_system_design;
    /**
     * Same id as dialog_fragment_easter_egg.
     */
    public static final int easterEggFragment = R.layout.dialog_fragment_easter_egg;
    /**
     * Same id as easter_egg_list.
     */
    public static final int easterEggList = R.layout.easter_egg_list;
    public static final int easterEggSystemDesignAlerts = R.layout.fragment_easter_egg_system_design_alerts;
    public static final int easter_egg_app_review_dialog = R.layout.easter_egg_app_review_dialog;
    public static final int easter_egg_b2c_tools_dialog = R.layout.easter_egg_b2c_tools_dialog;
    public static final int easter_egg_dialog = R.layout.easter_egg_dialog;
    public static final int easter_egg_endpoint_spinner = R.layout.easter_egg_endpoint_spinner;
    public static final int easter_egg_endpoint_switch = R.layout.easter_egg_endpoint_switch;
    public static final int easter_egg_endpoint_switch_dialog = R.layout.easter_egg_endpoint_switch_dialog;
    public static final int easter_egg_in_app_update_tools_dialog = R.layout.easter_egg_in_app_update_tools_dialog;
    public static final int easter_egg_list = R.layout.easter_egg_list;
    /**
     * Same id as easter_egg_endpoint_switch_dialog.
     */
    public static final int endpointSwitchDialog = R.layout.easter_egg_endpoint_switch_dialog;
    /**
     * These are the app's own spinner rows, unlike spinnerItem and spinnerDropdownItem, which come
     * from the framework.
     */
    public static final int environmentSpinnerDropdownItem = R.layout.environment_spinner_dropdown_item;
    public static final int environmentSpinnerItem = R.layout.environment_spinner_item;
    /**
     * fourButtons is the modals page and holds the same id as
     * fragment_easter_egg_system_design_modals.
     */
    public static final int fourButtons = R.layout.fragment_easter_egg_system_design_modals;
    /**
     * Points at easter_egg_app_review_dialog, not at a layout of its own name, so it holds the
     * same id as easter_egg_app_review_dialog.
     */
    public static final int fragment_easter_egg_app_review = R.layout.easter_egg_app_review_dialog;
    public static final int fragment_easter_egg_system_design_alerts = R.layout.fragment_easter_egg_system_design_alerts;
    public static final int fragment_easter_egg_system_design_badges = R.layout.fragment_easter_egg_system_design_badges;
    public static final int fragment_easter_egg_system_design_buttons = R.layout.fragment_easter_egg_system_design_buttons;
    public static final int fragment_easter_egg_system_design_colors = R.layout.fragment_easter_egg_system_design_colors;
    public static final int fragment_easter_egg_system_design_component_page_header = R.layout.fragment_easter_egg_system_design_component_page_header;
    public static final int fragment_easter_egg_system_design_lineups = R.layout.fragment_easter_egg_system_design_lineups;
    public static final int fragment_easter_egg_system_design_lineups_cards = R.layout.fragment_easter_egg_system_design_lineups_cards;
    public static final int fragment_easter_egg_system_design_modals = R.layout.fragment_easter_egg_system_design_modals;
    public static final int fragment_easter_egg_system_design_premium_tags = R.layout.fragment_easter_egg_system_design_premium_tags;
    public static final int fragment_easter_egg_system_design_ratings = R.layout.fragment_easter_egg_system_design_ratings;
    public static final int fragment_easter_egg_system_design_text_inputs = R.layout.fragment_easter_egg_system_design_text_inputs;
    /**
     * Same id as easter_egg_in_app_update_tools_dialog.
     */
    public static final int inAppUpdateToolsDialog = R.layout.easter_egg_in_app_update_tools_dialog;
    public static final int include_easter_egg_system_design_play_buttons = R.layout.include_easter_egg_system_design_play_buttons;
    public static final int include_easter_egg_system_design_primary_buttons = R.layout.include_easter_egg_system_design_primary_buttons;
    public static final int include_easter_egg_system_design_secondary_buttons = R.layout.include_easter_egg_system_design_secondary_buttons;
    public static final int include_easter_egg_system_design_tertiary_buttons = R.layout.include_easter_egg_system_design_tertiary_buttons;
    /**
     * linear is the ratings page and holds the same id as
     * fragment_easter_egg_system_design_ratings.
     */
    public static final int linear = R.layout.fragment_easter_egg_system_design_ratings;
    /**
     * listItem and pickerItem are the endpoint switch row and the endpoint spinner. They hold the
     * same ids as easter_egg_endpoint_switch and easter_egg_endpoint_spinner.
     */
    public static final int listItem = R.layout.easter_egg_endpoint_switch;
    public static final int pickerItem = R.layout.easter_egg_endpoint_spinner;
    public static final int premiumTags = R.layout.fragment_easter_egg_system_design_premium_tags;
    /**
     * These two come from android.R, while every other field reads the app's R.
     */
    public static final int spinnerDropdownItem = android.R.layout.simple_spinner_dropdown_item;
    public static final int spinnerItem = android.R.layout.simple_spinner_item;
    /**
     * Same id as dialog_fragment_easter_egg_system_design.
     */
    public static final int systemDesignFragment = R.layout.dialog_fragment_easter_egg_system_design;
    /**
     * Each system_design_ field repeats a fragment_easter_egg_system_design_ id.
     * system_design_root is the colors page, and system_design_page_headers is the component page
     * header.
     */
    public static final int system_design_lineup_cards = R.layout.fragment_easter_egg_system_design_lineups_cards;
    public static final int system_design_lineups = R.layout.fragment_easter_egg_system_design_lineups;
    public static final int system_design_page_headers = R.layout.fragment_easter_egg_system_design_component_page_header;
    public static final int system_design_root = R.layout.fragment_easter_egg_system_design_colors;
    public static final int textInputs = R.layout.fragment_easter_egg_system_design_text_inputs;
    private EasterEggLayouts() {}
}
