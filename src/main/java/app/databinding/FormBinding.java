/*
 * Abstract ViewDataBinding base that exposes ten views of a layout as public final fields, plus a
 * protected EmailUpdateViewModel slot for subclasses. The constructor hands its first three
 * arguments to ViewDataBinding and stores the remaining views in parameter order, so a subclass
 * must pass them in exactly that order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.viewmodel.EmailUpdateViewModel;

public abstract class FormBinding extends ViewDataBinding {

    public final TextInputEditText editText;
    public final TextInputLayout iconView;
    public final TextView titleInput;
    public final Button titleLayout;
    public final TextInputEditText editText2;
    public final TextInputLayout subtitleInput;
    public final TextView subtitleLayout;
    public final MaterialToolbar addButton;
    public final Button dateText;
    public final TextView statusView;
    /**
     * Nothing in this class assigns it, so it stays null unless a subclass sets it.
     */
    protected EmailUpdateViewModel item;



    /**
     * The int i goes to ViewDataBinding as its count of locally observed fields. Argument types
     * must line up with the fields, for example the second TextInputEditText becomes editText2.
     */
    protected FormBinding(Object obj, View view, int i, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextView textView, Button button, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, TextView textView2, MaterialToolbar materialToolbar, Button button2, TextView textView3) {
        super(obj, view, i);
        this.editText = textInputEditText;
        this.iconView = textInputLayout;
        this.titleInput = textView;
        this.titleLayout = button;
        this.editText2 = textInputEditText2;
        this.subtitleInput = textInputLayout2;
        this.subtitleLayout = textView2;
        this.addButton = materialToolbar;
        this.dateText = button2;
        this.statusView = textView3;
    }
}
