/*
 * Abstract binding for a layout of twelve plain buttons, two Material buttons, two drop-down
 * buttons, two linear layouts and a title text, all kept as public final fields, along with the
 * button-screen view model. The subclass passes each view in through the constructor after finding
 * it in the inflated tree. setViewModel is left to that subclass, and getViewModel returns
 * whatever is stored in viewModel.
 */
package easteregg.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ott.android.feature.easteregg.systemdesign.buttons.EasterEggSystemDesignButtonsViewModel;

public abstract class EasterEggDropDownButtonsBinding extends ViewDataBinding {
    /**
     * The views come in a fixed parameter order that does not follow the names' numbering: the
     * first Material button comes after the fifth button, and the two drop-downs and two linear
     * layouts sit between the eighth and ninth buttons. A subclass must pass its views in exactly
     * this order, or the casts and fields will not match.
     */
    protected EasterEggDropDownButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button firstButton, Button secondButton, Button thirdButton, Button fourthButton, Button fifthButton, com.google.android.material.button.MaterialButton firstMaterialButton, Button sixthButton, Button seventhButton, Button eighthButton, ott.android.component.shared.views.widgets.DropDownButton firstDropDownButton, ott.android.component.shared.views.widgets.DropDownButton secondDropDownButton, android.widget.LinearLayout firstLinearLayout, android.widget.LinearLayout secondLinearLayout, Button ninthButton, Button tenthButton, Button eleventhButton, com.google.android.material.button.MaterialButton secondMaterialButton, Button twelfthButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.firstMaterialButton = firstMaterialButton;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        this.eighthButton = eighthButton;
        this.firstDropDownButton = firstDropDownButton;
        this.secondDropDownButton = secondDropDownButton;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.ninthButton = ninthButton;
        this.tenthButton = tenthButton;
        this.eleventhButton = eleventhButton;
        this.secondMaterialButton = secondMaterialButton;
        this.twelfthButton = twelfthButton;
        this.titleText = titleText;
    }
    public abstract void setViewModel(EasterEggSystemDesignButtonsViewModel viewModel);
    public EasterEggSystemDesignButtonsViewModel getViewModel() { return viewModel; }

    public final Button firstButton;

    public final Button secondButton;

    public final Button thirdButton;

    public final Button fourthButton;

    public final Button fifthButton;

    public final com.google.android.material.button.MaterialButton firstMaterialButton;

    public final Button sixthButton;

    public final Button seventhButton;

    public final Button eighthButton;

    public final ott.android.component.shared.views.widgets.DropDownButton firstDropDownButton;

    public final ott.android.component.shared.views.widgets.DropDownButton secondDropDownButton;

    public final android.widget.LinearLayout firstLinearLayout;

    public final android.widget.LinearLayout secondLinearLayout;

    public final Button ninthButton;

    public final Button tenthButton;

    public final Button eleventhButton;

    public final com.google.android.material.button.MaterialButton secondMaterialButton;

    public final Button twelfthButton;

    public final TextView titleText;

    /**
     * Read by getViewModel; this class never writes it, so it stays null unless a subclass assigns
     * it.
     */
    protected EasterEggSystemDesignButtonsViewModel viewModel;
}
