/*
 * Abstract data-binding base for a radio-choice form. It holds public final references to a label,
 * a radio group with four radio buttons, a text input with its layout, the toolbar and a submit
 * button, plus a protected GenderUpdateViewModel slot that the subclass sets. The constructor
 * hands the binding component, root and observable-slot count to ViewDataBinding and stores each
 * view once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.viewmodel.GenderUpdateViewModel;

public abstract class RadioFormBaseBinding extends ViewDataBinding {

    // views
    public final TextView label;
    public final RadioButton radioFirst;
    public final RadioButton radioSecond;
    public final RadioButton radioThird;
    public final RadioButton radioFourth;
    public final TextInputEditText inputField;
    public final TextInputLayout inputLayout;
    public final RadioGroup radioGroup;
    public final MaterialToolbar toolbar;
    public final Button submitButton;
    // variables
    protected GenderUpdateViewModel viewModel;

    /**
     * The four radio buttons share one type, so only the callers keep their order right.
     * RadioFormBinding passes mapped slots 4 to 7 into radioFirst to radioFourth, and its count of
     * 4 matches the observable slots it registers.
     */
    protected RadioFormBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                     TextView label, RadioButton radioFirst, RadioButton radioSecond,
                                     RadioButton radioThird, RadioButton radioFourth, TextInputEditText inputField,
                                     TextInputLayout inputLayout, RadioGroup radioGroup, MaterialToolbar toolbar,
                                     Button submitButton
                                    ) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioThird = radioThird;
        this.radioFourth = radioFourth;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.radioGroup = radioGroup;
        this.toolbar = toolbar;
        this.submitButton = submitButton;
    }
}
