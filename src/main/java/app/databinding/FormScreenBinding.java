/*
 * Holds typed references to the views of one form layout: text inputs paired with their
 * TextInputLayout wrappers, plus a toolbar, icons, a button and several text views. Subclasses
 * pass the already-located views into the protected constructor. The constructor forwards the
 * binding component, root and count to ViewDataBinding, then stores each view in a public final
 * field so callers can reach it directly. The view model field is protected and is not set here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.viewmodel.MyAccountDialogViewModel;

public abstract class FormScreenBinding extends ViewDataBinding {

    public final TextInputEditText nameInput;

    public final TextInputLayout nameLayout;

    public final ConstraintLayout rootLayout;

    public final TextView errorText;

    /**
     * Not final and not set by the constructor, so it stays null until a subclass assigns it; code
     * reading it must allow for null.
     */
    protected MyAccountDialogViewModel viewModel;

    public final View divider;

    public final TextView titleText;

    public final ImageView iconImage;

    public final Button actionButton;

    public final TextInputEditText titleInput;

    public final TextInputLayout titleLayout;

    public final TextView counterText;

    public final TextInputEditText limitInput;

    public final TextInputLayout limitLayout;

    public final TextInputEditText hintInput;

    public final TextInputLayout hintLayout;

    public final TextInputEditText secondInput;

    public final TextInputLayout secondLayout;

    public final TextInputEditText thirdInput;

    public final TextInputLayout thirdLayout;

    public final TextInputEditText fourthInput;

    public final TextInputLayout fourthLayout;

    public final ImageView leadingIcon;

    public final ImageView trailingIcon;

    public final MaterialToolbar toolbar;

    /**
     * The count argument goes to ViewDataBinding unchanged. Callers must pass views in the
     * declared parameter order, because many parameters share a type and a swapped pair would
     * compile but wire the wrong view.
     */
    protected FormScreenBinding(Object bindingComponent, View root, int count, TextInputEditText nameInput, TextInputLayout nameLayout, ConstraintLayout rootLayout, TextView errorText, View divider, TextView titleText, ImageView iconImage, Button actionButton, TextInputEditText titleInput, TextInputLayout titleLayout, TextView counterText, TextInputEditText limitInput, TextInputLayout limitLayout, TextInputEditText hintInput, TextInputLayout hintLayout, TextInputEditText secondInput, TextInputLayout secondLayout, TextInputEditText thirdInput, TextInputLayout thirdLayout, TextInputEditText fourthInput, TextInputLayout fourthLayout, ImageView leadingIcon, ImageView trailingIcon, MaterialToolbar toolbar) {

        super(bindingComponent, root, count);

        // Each assignment stores the reference as given. Because the fields are final, a null
        // argument leaves that field null for the life of the binding.
        this.nameInput = nameInput;

        this.nameLayout = nameLayout;

        this.rootLayout = rootLayout;

        this.errorText = errorText;

        this.divider = divider;

        this.titleText = titleText;

        this.iconImage = iconImage;

        this.actionButton = actionButton;

        this.titleInput = titleInput;

        this.titleLayout = titleLayout;

        this.counterText = counterText;

        this.limitInput = limitInput;

        this.limitLayout = limitLayout;

        this.hintInput = hintInput;

        this.hintLayout = hintLayout;

        this.secondInput = secondInput;

        this.secondLayout = secondLayout;

        this.thirdInput = thirdInput;

        this.thirdLayout = thirdLayout;

        this.fourthInput = fourthInput;

        this.fourthLayout = fourthLayout;

        this.leadingIcon = leadingIcon;

        this.trailingIcon = trailingIcon;

        this.toolbar = toolbar;
    }
}
