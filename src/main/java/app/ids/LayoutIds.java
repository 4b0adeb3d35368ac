/*
 * Gathers the layout ids of the sign-in dialogs under short field names, each equal to its
 * R.layout id; the class has no instances.
 */
package app.ids;

import tv.tou.android.R;

// Resource aliases of the sign-in dialogs (app/ui/auth).
public final class LayoutIds {
    public static final int b = R.layout.date_picker_month_year;
    public static final int d = R.layout.dialog_forgot_password;
    public static final int e = R.layout.dialog_login;
    public static final int g = R.layout.dialog_registration;
    public static final int l = R.layout.list_item_gender;
    private LayoutIds() {}
}
