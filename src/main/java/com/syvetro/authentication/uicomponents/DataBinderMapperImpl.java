/*
 * Maps layout resource ids to generated binding classes for twelve layouts. The static block fills
 * layoutIdByResourceId with a local index from 1 to 12, and getDataBinder switches on that index,
 * checks the view's tag against the one tag string accepted for that layout, and constructs the
 * matching binding. getLayoutId goes the other way, from tag to resource id, through a map in a
 * nested holder class. collectDependencies names two further mappers that sit outside these
 * tables.
 */
package com.syvetro.authentication.uicomponents;

import resources.LayoutIds;

import app.databinding.CreateProfileBinding;
import app.databinding.EditProfileBinding;
import app.databinding.ForgotPasswordBinding;
import app.databinding.FormScreenBindingImpl;
import app.databinding.DialogMyAccountBinding;
import app.databinding.FormBindingImpl;
import app.databinding.TextFieldsFormBinding;
import app.databinding.RadioFormBinding;
import app.databinding.EditFormBinding;
import app.databinding.TitleFormBinding;
import app.databinding.ButtonRowBinding;
import app.databinding.InputForgottenEmailBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are resource ids and values are the switch indexes 1 to 12. A missing key reads as 0,
     * which getDataBinder treats as a layout this mapper does not know.
     */
    private static final SparseIntArray layoutIdByResourceId = new SparseIntArray(12);

    public DataBinderMapperImpl() {
    }

    /**
     * For example, the id DIALOG_LOGIN maps to index 4, and a view tagged "layout/dialog_login_0"
     * yields a FormScreenBindingImpl. The same id with any other tag throws instead of returning
     * null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutID) {
        int localizedLayoutId = layoutIdByResourceId.get(layoutID);
        // A null return signals that this mapper has no binding for the id, as opposed to the
        // exceptions below, which flag a known layout whose view does not match.
        if (localizedLayoutId <= 0) {
            return null;
        } else {
            Object tag = view.getTag();
            // For a known layout an untagged view is an error rather than a miss, so it throws
            // instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // Each case accepts only the tag ending in "_0". Any other tag, including one for
                // a different layout, throws IllegalArgumentException naming the expected layout
                // and the received tag.
                switch(localizedLayoutId) {
                case 1:
                    if ("layout/create_profile_0".equals(tag)) {
                        return new CreateProfileBinding(component, view);
                    }

                    throw new IllegalArgumentException("The tag for create_profile is invalid. Received: " + tag);
                case 2:
                    if ("layout/dialog_delete_account_0".equals(tag)) {
                        return new EditProfileBinding(component, view);
                    }

                    throw new IllegalArgumentException("The tag for dialog_delete_account is invalid. Received: " + tag);
                case 3:
                    if ("layout/dialog_forgot_password_0".equals(tag)) {
                        return new ForgotPasswordBinding(component, view);
                    }

                    throw new IllegalArgumentException("The tag for dialog_forgot_password is invalid. Received: " + tag);
                case 4:
                    if ("layout/dialog_login_0".equals(tag)) {
                        return new FormScreenBindingImpl(component, view);
                    }

                    throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
                case 5:
                    if ("layout/dialog_my_account_0".equals(tag)) {
                        return new DialogMyAccountBinding(component, view);
                    }

                    throw new IllegalArgumentException("The tag for dialog_my_account is invalid. Received: " + tag);
                case 6:
                    if ("layout/dialog_registration_0".equals(tag)) {
                        return new FormBindingImpl(component, view);
                    }

                    throw new IllegalArgumentException("The tag for dialog_registration is invalid. Received: " + tag);
                case 7:
                    if ("layout/dialog_update_email_0".equals(tag)) {
                        return new TextFieldsFormBinding(component, view);
                    }

                    throw new IllegalArgumentException("The tag for dialog_update_email is invalid. Received: " + tag);
                case 8:
                    if ("layout/dialog_update_gender_0".equals(tag)) {
                        return new RadioFormBinding(component, view);
                    }

                    throw new IllegalArgumentException("The tag for dialog_update_gender is invalid. Received: " + tag);
                case 9:
                    if ("layout/dialog_update_password_0".equals(tag)) {
                        return new EditFormBinding(component, view);
                    }

                    throw new IllegalArgumentException("The tag for dialog_update_password is invalid. Received: " + tag);
                case 10:
                    if ("layout/dialog_update_postal_code_0".equals(tag)) {
                        return new TitleFormBinding(component, view);
                    }

                    throw new IllegalArgumentException("The tag for dialog_update_postal_code is invalid. Received: " + tag);
                case 11:
                    if ("layout/email_sent_0".equals(tag)) {
                        return new ButtonRowBinding(component, view);
                    }

                    throw new IllegalArgumentException("The tag for email_sent is invalid. Received: " + tag);
                case 12:
                    if ("layout/input_forgotten_email_0".equals(tag)) {
                        return new InputForgottenEmailBinding(component, view);
                    }

                    throw new IllegalArgumentException("The tag for input_forgotten_email is invalid. Received: " + tag);
                // The table only stores 1 to 12, so this is reached only if a stored index has no
                // case.
                default:
                    return null;
                }
            }
        }
    }

    /**
     * No layout here is bound from a view array, so this overload always returns null, including
     * for a null or empty array. It throws only when the id is known and the first view has no
     * tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutID) {
        if (views != null && views.length != 0 && layoutIdByResourceId.get(layoutID) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Null and unknown tags both give 0. For example, "layout/email_sent_0" gives
     * LayoutIds.EMAIL_SENT.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        } else {
            // Reading this field first initializes LayoutIdLookup, so the tag map is built on the
            // first call here and not when the outer class loads.
            Integer tmpVal = LayoutIdLookup.layoutIdByTag.get(tag);
            return tmpVal == null ? 0 : tmpVal;
        }
    }

    /**
     * A new list with fresh mapper instances is built on each call, always with the same two
     * entries in the same order.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.syvetro.fx.mvvm.DataBinderMapperImpl());
        return result;
    }

    static {
        // Runs once during class initialization, before any instance method can read the array.
        // Each index must equal the switch case that builds that layout's binding; changing one
        // without the other builds the wrong class or falls through to the default.
        layoutIdByResourceId.put(LayoutIds.CREATE_PROFILE, 1);
        layoutIdByResourceId.put(LayoutIds.DIALOG_DELETE_ACCOUNT, 2);
        layoutIdByResourceId.put(LayoutIds.DIALOG_FORGOT_PASSWORD, 3);
        layoutIdByResourceId.put(LayoutIds.DIALOG_LOGIN, 4);
        layoutIdByResourceId.put(LayoutIds.DIALOG_MY_ACCOUNT, 5);
        layoutIdByResourceId.put(LayoutIds.DIALOG_REGISTRATION, 6);
        layoutIdByResourceId.put(LayoutIds.DIALOG_UPDATE_EMAIL, 7);
        layoutIdByResourceId.put(LayoutIds.DIALOG_UPDATE_GENDER, 8);
        layoutIdByResourceId.put(LayoutIds.DIALOG_UPDATE_PASSWORD, 9);
        layoutIdByResourceId.put(LayoutIds.DIALOG_UPDATE_POSTAL_CODE, 10);
        layoutIdByResourceId.put(LayoutIds.EMAIL_SENT, 11);
        layoutIdByResourceId.put(LayoutIds.INPUT_FORGOTTEN_EMAIL, 12);
    }

    /**
     * Holder class whose only job is to delay building the tag map until getLayoutId first reads
     * it.
     */
    private static class LayoutIdLookup {
        /**
         * The keys must be exactly the tag strings accepted in getDataBinder, so the two lookups
         * agree for every layout.
         */
        static final HashMap<String, Integer> layoutIdByTag = new HashMap<>(12);

        private LayoutIdLookup() {
        }

        static {
            layoutIdByTag.put("layout/create_profile_0", LayoutIds.CREATE_PROFILE);
            layoutIdByTag.put("layout/dialog_delete_account_0", LayoutIds.DIALOG_DELETE_ACCOUNT);
            layoutIdByTag.put("layout/dialog_forgot_password_0", LayoutIds.DIALOG_FORGOT_PASSWORD);
            layoutIdByTag.put("layout/dialog_login_0", LayoutIds.DIALOG_LOGIN);
            layoutIdByTag.put("layout/dialog_my_account_0", LayoutIds.DIALOG_MY_ACCOUNT);
            layoutIdByTag.put("layout/dialog_registration_0", LayoutIds.DIALOG_REGISTRATION);
            layoutIdByTag.put("layout/dialog_update_email_0", LayoutIds.DIALOG_UPDATE_EMAIL);
            layoutIdByTag.put("layout/dialog_update_gender_0", LayoutIds.DIALOG_UPDATE_GENDER);
            layoutIdByTag.put("layout/dialog_update_password_0", LayoutIds.DIALOG_UPDATE_PASSWORD);
            layoutIdByTag.put("layout/dialog_update_postal_code_0", LayoutIds.DIALOG_UPDATE_POSTAL_CODE);
            layoutIdByTag.put("layout/email_sent_0", LayoutIds.EMAIL_SENT);
            layoutIdByTag.put("layout/input_forgotten_email_0", LayoutIds.INPUT_FORGOTTEN_EMAIL);
        }
    }

  @Override
  public String convertBrIdToString(int localId) {
    return tv.tou.android.BR.nameOf(localId);
  }
}
