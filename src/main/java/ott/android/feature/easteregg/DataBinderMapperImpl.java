/*
 * Maps this feature module's layout resource ids to their generated data-binding classes, and maps
 * view tags back to layout ids. A static table turns each of 25 layout ids into a local index from
 * 1 to 25. getDataBinder switches on that index, checks that the inflated root view carries the
 * expected "layout/<name>_0" tag and builds the matching binding. getLayoutId does the reverse,
 * from tag to layout id, through a separate map that is loaded lazily. Layouts this module does
 * not own yield null or 0, which leaves them to other mappers such as those listed by
 * collectDependencies. Both tables and the switch cases must list the same layouts.
 */
package ott.android.feature.easteregg;

import easteregg.databinding.EasterEggAppReviewBinding;
import easteregg.databinding.EasterEggBinding;
import easteregg.databinding.EasterEggButtonsBindingImpl;
import easteregg.databinding.EasterEggFourButtonsBindingImpl;
import easteregg.databinding.EasterEggItemBinding;
import easteregg.databinding.EasterEggLinearBindingImpl;
import easteregg.databinding.EasterEggListFragmentBinding;
import easteregg.databinding.EasterEggPanelBindingImpl;
import easteregg.databinding.EasterEggPremiumTagsBindingImpl;
import easteregg.databinding.EasterEggSystemDesignBinding;
import easteregg.databinding.EasterEggTextInputsBindingImpl;
import easteregg.databinding.BadgesBinding;
import easteregg.databinding.SingleButtonBindingImpl;
import easteregg.databinding.SpinnerItemBindingImpl;
import easteregg.databinding.SwitchItemBindingImpl;
import easteregg.databinding.SystemDesignAlertsBinding;
import easteregg.databinding.SystemDesignButtonsBinding;
import easteregg.databinding.SystemDesignButtonsFullBinding;
import easteregg.databinding.SystemDesignButtonsPartialBinding;
import easteregg.databinding.SystemDesignFadedTextBinding;
import easteregg.databinding.SystemDesignLineupCardsContentBinding;
import easteregg.databinding.SystemDesignLineupsContentBinding;
import easteregg.databinding.SystemDesignPageHeadersContentBinding;
import easteregg.databinding.SystemDesignUnderlineBinding;
import easteregg.databinding.TextRowBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, since every lookup goes through the two static tables, so separate
 * instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Despite the name, the keys are layout resource ids and the values are the local indices 1 to
     * 25 used by the switch in getDataBinder. Capacity 25 matches the number of entries put below,
     * so the array need not grow.
     */
    private static final SparseIntArray layoutIdsByViewId = new SparseIntArray(25);

    static {
        // Filled once at class load. Each index here must match the case with the same number in
        // getDataBinder and the tag that case checks; otherwise the wrong binding class is built
        // or an IllegalArgumentException is thrown.
        SparseIntArray layoutIdsToSet = layoutIdsByViewId;
        layoutIdsToSet.put(EasterEggLayouts.dialog_fragment_easter_egg, 1);
        layoutIdsToSet.put(EasterEggLayouts.dialog_fragment_easter_egg_system_design, 2);
        layoutIdsToSet.put(EasterEggLayouts.easter_egg_app_review_dialog, 3);
        layoutIdsToSet.put(EasterEggLayouts.easter_egg_b2c_tools_dialog, 4);
        layoutIdsToSet.put(EasterEggLayouts.easter_egg_dialog, 5);
        layoutIdsToSet.put(EasterEggLayouts.easter_egg_endpoint_spinner, 6);
        layoutIdsToSet.put(EasterEggLayouts.easter_egg_endpoint_switch, 7);
        layoutIdsToSet.put(EasterEggLayouts.easter_egg_endpoint_switch_dialog, 8);
        layoutIdsToSet.put(EasterEggLayouts.easter_egg_in_app_update_tools_dialog, 9);
        layoutIdsToSet.put(EasterEggLayouts.easter_egg_list, 10);
        layoutIdsToSet.put(EasterEggLayouts.fragment_easter_egg_system_design_alerts, 11);
        layoutIdsToSet.put(EasterEggLayouts.fragment_easter_egg_system_design_badges, 12);
        layoutIdsToSet.put(EasterEggLayouts.fragment_easter_egg_system_design_buttons, 13);
        layoutIdsToSet.put(EasterEggLayouts.fragment_easter_egg_system_design_colors, 14);
        layoutIdsToSet.put(EasterEggLayouts.fragment_easter_egg_system_design_component_page_header, 15);
        layoutIdsToSet.put(EasterEggLayouts.fragment_easter_egg_system_design_lineups, 16);
        layoutIdsToSet.put(EasterEggLayouts.fragment_easter_egg_system_design_lineups_cards, 17);
        layoutIdsToSet.put(EasterEggLayouts.fragment_easter_egg_system_design_modals, 18);
        layoutIdsToSet.put(EasterEggLayouts.fragment_easter_egg_system_design_premium_tags, 19);
        layoutIdsToSet.put(EasterEggLayouts.fragment_easter_egg_system_design_ratings, 20);
        layoutIdsToSet.put(EasterEggLayouts.fragment_easter_egg_system_design_text_inputs, 21);
        layoutIdsToSet.put(EasterEggLayouts.include_easter_egg_system_design_play_buttons, 22);
        layoutIdsToSet.put(EasterEggLayouts.include_easter_egg_system_design_primary_buttons, 23);
        layoutIdsToSet.put(EasterEggLayouts.include_easter_egg_system_design_secondary_buttons, 24);
        layoutIdsToSet.put(EasterEggLayouts.include_easter_egg_system_design_tertiary_buttons, 25);
    }

    /**
     * Returns a new list holding eight mappers from the modules and libraries this one depends on,
     * so bindings for layouts outside this module can be resolved through them. Capacity 8 equals
     * the number added, and each call creates fresh mapper instances.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.syvetro.fx.a11y.DataBinderMapperImpl());
        result.add(new com.syvetro.fx.mvvm.DataBinderMapperImpl());
        result.add(new ott.android.component.dialog.DataBinderMapperImpl());
        result.add(new ott.android.component.easteregg.DataBinderMapperImpl());
        result.add(new ott.android.component.mandatoryupdate.DataBinderMapperImpl());
        result.add(new ott.android.component.shared.DataBinderMapperImpl());
        result.add(new tv.tou.android.video.support.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single inflated root view in three steps: look up the local index,
     * require a non-null tag, then match that tag to the layout before constructing. Example: a
     * layoutId equal to EasterEggLayouts.easter_egg_list gives index 10, so the tag must be
     * exactly "layout/easter_egg_list_0" and the result is a new EasterEggBinding; a tag of
     * "layout/easter_egg_list_1" throws IllegalArgumentException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, and every stored index is at least 1, so
        // 0 marks a layout this module does not own.
        int localizedLayoutId = layoutIdsByViewId.get(layoutId);
        // A foreign layout skips straight to the null return without reading the view's tag.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A missing tag is treated as an error and fails with a RuntimeException rather than
            // returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // equals is called on the literal so any non-null tag compares without risk,
                    // and a tag that is not a String never matches and throws.
                    if (!"layout/dialog_fragment_easter_egg_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for dialog_fragment_easter_egg is invalid. Received: " + tag);
                    }
                    // Each following case repeats this check-then-construct pattern, pairing one
                    // expected tag with one binding class.
                    return new EasterEggListFragmentBinding(bindingComponent, view);
                case 2:
                    if (!"layout/dialog_fragment_easter_egg_system_design_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for dialog_fragment_easter_egg_system_design is invalid. Received: " + tag);
                    }
                    return new EasterEggSystemDesignBinding(bindingComponent, view);
                case 3:
                    if (!"layout/easter_egg_app_review_dialog_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for easter_egg_app_review_dialog is invalid. Received: " + tag);
                    }
                    return new EasterEggAppReviewBinding(bindingComponent, view);
                case 4:
                    if (!"layout/easter_egg_b2c_tools_dialog_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for easter_egg_b2c_tools_dialog is invalid. Received: " + tag);
                    }
                    return new EasterEggPanelBindingImpl(bindingComponent, view);
                case 5:
                    if (!"layout/easter_egg_dialog_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for easter_egg_dialog is invalid. Received: " + tag);
                    }
                    return new SingleButtonBindingImpl(bindingComponent, view);
                case 6:
                    if (!"layout/easter_egg_endpoint_spinner_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for easter_egg_endpoint_spinner is invalid. Received: " + tag);
                    }
                    return new SpinnerItemBindingImpl(bindingComponent, view);
                case 7:
                    if (!"layout/easter_egg_endpoint_switch_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for easter_egg_endpoint_switch is invalid. Received: " + tag);
                    }
                    return new SwitchItemBindingImpl(bindingComponent, view);
                case 8:
                    if (!"layout/easter_egg_endpoint_switch_dialog_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for easter_egg_endpoint_switch_dialog is invalid. Received: " + tag);
                    }
                    return new TextRowBindingImpl(bindingComponent, view);
                case 9:
                    if (!"layout/easter_egg_in_app_update_tools_dialog_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for easter_egg_in_app_update_tools_dialog is invalid. Received: " + tag);
                    }
                    return new EasterEggItemBinding(bindingComponent, view);
                case 10:
                    if (!"layout/easter_egg_list_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for easter_egg_list is invalid. Received: " + tag);
                    }
                    return new EasterEggBinding(bindingComponent, view);
                case 11:
                    if (!"layout/fragment_easter_egg_system_design_alerts_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_easter_egg_system_design_alerts is invalid. Received: " + tag);
                    }
                    return new SystemDesignAlertsBinding(bindingComponent, view);
                case 12:
                    if (!"layout/fragment_easter_egg_system_design_badges_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_easter_egg_system_design_badges is invalid. Received: " + tag);
                    }
                    return new BadgesBinding(bindingComponent, view);
                case 13:
                    if (!"layout/fragment_easter_egg_system_design_buttons_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_easter_egg_system_design_buttons is invalid. Received: " + tag);
                    }
                    return new SystemDesignButtonsBinding(bindingComponent, view);
                case 14:
                    if (!"layout/fragment_easter_egg_system_design_colors_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_easter_egg_system_design_colors is invalid. Received: " + tag);
                    }
                    return new SystemDesignFadedTextBinding(bindingComponent, view);
                case 15:
                    if (!"layout/fragment_easter_egg_system_design_component_page_header_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_easter_egg_system_design_component_page_header is invalid. Received: " + tag);
                    }
                    return new SystemDesignPageHeadersContentBinding(bindingComponent, view);
                case 16:
                    if (!"layout/fragment_easter_egg_system_design_lineups_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_easter_egg_system_design_lineups is invalid. Received: " + tag);
                    }
                    return new SystemDesignLineupsContentBinding(bindingComponent, view);
                case 17:
                    if (!"layout/fragment_easter_egg_system_design_lineups_cards_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_easter_egg_system_design_lineups_cards is invalid. Received: " + tag);
                    }
                    return new SystemDesignLineupCardsContentBinding(bindingComponent, view);
                case 18:
                    if (!"layout/fragment_easter_egg_system_design_modals_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_easter_egg_system_design_modals is invalid. Received: " + tag);
                    }
                    return new EasterEggFourButtonsBindingImpl(bindingComponent, view);
                case 19:
                    if (!"layout/fragment_easter_egg_system_design_premium_tags_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_easter_egg_system_design_premium_tags is invalid. Received: " + tag);
                    }
                    return new EasterEggPremiumTagsBindingImpl(bindingComponent, view);
                case 20:
                    if (!"layout/fragment_easter_egg_system_design_ratings_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_easter_egg_system_design_ratings is invalid. Received: " + tag);
                    }
                    return new EasterEggLinearBindingImpl(bindingComponent, view);
                case 21:
                    if (!"layout/fragment_easter_egg_system_design_text_inputs_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_easter_egg_system_design_text_inputs is invalid. Received: " + tag);
                    }
                    return new EasterEggTextInputsBindingImpl(bindingComponent, view);
                case 22:
                    if (!"layout/include_easter_egg_system_design_play_buttons_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_easter_egg_system_design_play_buttons is invalid. Received: " + tag);
                    }
                    return new EasterEggButtonsBindingImpl(bindingComponent, view);
                case 23:
                    if (!"layout/include_easter_egg_system_design_primary_buttons_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_easter_egg_system_design_primary_buttons is invalid. Received: " + tag);
                    }
                    return new SystemDesignButtonsFullBinding(bindingComponent, view);
                case 24:
                    if (!"layout/include_easter_egg_system_design_secondary_buttons_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_easter_egg_system_design_secondary_buttons is invalid. Received: " + tag);
                    }
                    return new SystemDesignButtonsPartialBinding(bindingComponent, view);
                case 25:
                    if (!"layout/include_easter_egg_system_design_tertiary_buttons_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_easter_egg_system_design_tertiary_buttons is invalid. Received: " + tag);
                    }
                    return new SystemDesignUnderlineBinding(bindingComponent, view);
                // Not reached for indices 1 to 25. An index added to the table without a matching
                // case falls through to null.
                default:
                    break;
            }
        }
        // Null tells the caller that this mapper does not handle the layout.
        return null;
    }

    /**
     * Variant for layouts whose root is several views. For this module's layouts it only requires
     * that the first view carries a tag. It builds no binding and returns null in every case,
     * including a null or empty array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The conditions are evaluated left to right, so a null or empty array never reaches
        // views[0], and a foreign layout id (index 0) skips the tag check.
        if (views != null && views.length != 0 && layoutIdsByViewId.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Reverse lookup from a root view's tag to its layout resource id; for example
     * "layout/easter_egg_list_0" gives EasterEggLayouts.easter_egg_list. Returns 0 for a null tag
     * or for any tag this module does not define.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning here before touching LayoutTagLookup means a null tag never causes that class
        // to load.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagLookup.layoutIdsByTag.get(tag);
        // A missing key gives 0, the same not-found value that getDataBinder uses for its index.
        return tmpVal != null ? tmpVal.intValue() : 0;
    }

    /**
     * Holder class whose map is built the first time layoutIdsByTag is accessed. In this file that
     * happens only in getLayoutId, so using only getDataBinder never creates these 25 entries.
     */
    private static class LayoutTagLookup {
        /**
         * Keys are exact tag strings ending in _0; values are the same layout ids used as keys in
         * layoutIdsByViewId. With capacity 25 and the default load factor of 0.75, the threshold
         * is 24 (32 × 0.75), so the map resizes once while its 25 entries are added.
         */
        static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(25);

        static {
            HashMap<String, Integer> layoutIdsByTagToSet = layoutIdsByTag;
            layoutIdsByTagToSet.put("layout/dialog_fragment_easter_egg_0", EasterEggLayouts.dialog_fragment_easter_egg);
            layoutIdsByTagToSet.put("layout/dialog_fragment_easter_egg_system_design_0", EasterEggLayouts.dialog_fragment_easter_egg_system_design);
            layoutIdsByTagToSet.put("layout/easter_egg_app_review_dialog_0", EasterEggLayouts.easter_egg_app_review_dialog);
            layoutIdsByTagToSet.put("layout/easter_egg_b2c_tools_dialog_0", EasterEggLayouts.easter_egg_b2c_tools_dialog);
            layoutIdsByTagToSet.put("layout/easter_egg_dialog_0", EasterEggLayouts.easter_egg_dialog);
            layoutIdsByTagToSet.put("layout/easter_egg_endpoint_spinner_0", EasterEggLayouts.easter_egg_endpoint_spinner);
            layoutIdsByTagToSet.put("layout/easter_egg_endpoint_switch_0", EasterEggLayouts.easter_egg_endpoint_switch);
            layoutIdsByTagToSet.put("layout/easter_egg_endpoint_switch_dialog_0", EasterEggLayouts.easter_egg_endpoint_switch_dialog);
            layoutIdsByTagToSet.put("layout/easter_egg_in_app_update_tools_dialog_0", EasterEggLayouts.easter_egg_in_app_update_tools_dialog);
            layoutIdsByTagToSet.put("layout/easter_egg_list_0", EasterEggLayouts.easter_egg_list);
            layoutIdsByTagToSet.put("layout/fragment_easter_egg_system_design_alerts_0", EasterEggLayouts.fragment_easter_egg_system_design_alerts);
            layoutIdsByTagToSet.put("layout/fragment_easter_egg_system_design_badges_0", EasterEggLayouts.fragment_easter_egg_system_design_badges);
            layoutIdsByTagToSet.put("layout/fragment_easter_egg_system_design_buttons_0", EasterEggLayouts.fragment_easter_egg_system_design_buttons);
            layoutIdsByTagToSet.put("layout/fragment_easter_egg_system_design_colors_0", EasterEggLayouts.fragment_easter_egg_system_design_colors);
            layoutIdsByTagToSet.put("layout/fragment_easter_egg_system_design_component_page_header_0", EasterEggLayouts.fragment_easter_egg_system_design_component_page_header);
            layoutIdsByTagToSet.put("layout/fragment_easter_egg_system_design_lineups_0", EasterEggLayouts.fragment_easter_egg_system_design_lineups);
            layoutIdsByTagToSet.put("layout/fragment_easter_egg_system_design_lineups_cards_0", EasterEggLayouts.fragment_easter_egg_system_design_lineups_cards);
            layoutIdsByTagToSet.put("layout/fragment_easter_egg_system_design_modals_0", EasterEggLayouts.fragment_easter_egg_system_design_modals);
            layoutIdsByTagToSet.put("layout/fragment_easter_egg_system_design_premium_tags_0", EasterEggLayouts.fragment_easter_egg_system_design_premium_tags);
            layoutIdsByTagToSet.put("layout/fragment_easter_egg_system_design_ratings_0", EasterEggLayouts.fragment_easter_egg_system_design_ratings);
            layoutIdsByTagToSet.put("layout/fragment_easter_egg_system_design_text_inputs_0", EasterEggLayouts.fragment_easter_egg_system_design_text_inputs);
            layoutIdsByTagToSet.put("layout/include_easter_egg_system_design_play_buttons_0", EasterEggLayouts.include_easter_egg_system_design_play_buttons);
            layoutIdsByTagToSet.put("layout/include_easter_egg_system_design_primary_buttons_0", EasterEggLayouts.include_easter_egg_system_design_primary_buttons);
            layoutIdsByTagToSet.put("layout/include_easter_egg_system_design_secondary_buttons_0", EasterEggLayouts.include_easter_egg_system_design_secondary_buttons);
            layoutIdsByTagToSet.put("layout/include_easter_egg_system_design_tertiary_buttons_0", EasterEggLayouts.include_easter_egg_system_design_tertiary_buttons);
        }
    }

  /**
   * Turns a binding-resource id back into its field name by delegating to the app's BR class; this
   * mapper keeps no name table of its own.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return tv.tou.android.BR.nameOf(localId);
  }
}
