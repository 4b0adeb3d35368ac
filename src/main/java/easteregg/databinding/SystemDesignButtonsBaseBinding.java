/*
 * Holds public references to the buttons, drop-down buttons and text view of the system design
 * buttons layout, plus the EasterEggSystemDesignButtonsViewModel slot. A concrete subclass such as
 * SystemDesignButtonsPartialBinding maps its view tree into slots and passes the thirteen views
 * through the protected constructor in parameter order. That subclass then implements setViewModel
 * to store the model and schedule a rebind. This type has no inflate factory; instances come from
 * a subclass constructor.
 */
package easteregg.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ott.android.component.shared.views.widgets.DropDownButton;
import ott.android.feature.easteregg.systemdesign.buttons.EasterEggSystemDesignButtonsViewModel;

@SuppressWarnings("unchecked")
public abstract class SystemDesignButtonsBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonFirst;
    @NonNull
    public final Button buttonSecond;
    @NonNull
    public final Button buttonThird;
    @NonNull
    public final Button buttonFourth;
    @NonNull
    public final Button buttonFifth;
    @NonNull
    public final DropDownButton dropDownFirst;
    @NonNull
    public final DropDownButton dropDownSecond;
    @NonNull
    public final Button buttonSixth;
    @NonNull
    public final Button buttonSeventh;
    @NonNull
    public final Button buttonEighth;
    @NonNull
    public final DropDownButton dropDownThird;
    @NonNull
    public final DropDownButton dropDownFourth;
    @NonNull
    public final TextView textView;
    // variables
    protected EasterEggSystemDesignButtonsViewModel mViewModel;

    /**
     * _localFieldCount is how many observed objects the subclass tracks, for example 1 in
     * SystemDesignButtonsPartialBinding for its buttons-enabled LiveData. The view arguments are
     * stored as given, so their order must match the parameter names.
     */
    protected SystemDesignButtonsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonFirst
        , Button buttonSecond
        , Button buttonThird
        , Button buttonFourth
        , Button buttonFifth
        , DropDownButton dropDownFirst
        , DropDownButton dropDownSecond
        , Button buttonSixth
        , Button buttonSeventh
        , Button buttonEighth
        , DropDownButton dropDownThird
        , DropDownButton dropDownFourth
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
        this.buttonFourth = buttonFourth;
        this.buttonFifth = buttonFifth;
        this.dropDownFirst = dropDownFirst;
        this.dropDownSecond = dropDownSecond;
        this.buttonSixth = buttonSixth;
        this.buttonSeventh = buttonSeventh;
        this.buttonEighth = buttonEighth;
        this.dropDownThird = dropDownThird;
        this.dropDownFourth = dropDownFourth;
        this.textView = textView;
    }

    /**
     * Implementations store the model in mViewModel, mark it dirty and request a rebind;
     * mViewModel stays null until then.
     */
    public abstract void setViewModel(@Nullable EasterEggSystemDesignButtonsViewModel ViewModel);
    /**
     * Returns the stored model unchanged, including null before any model has been set.
     */
    public EasterEggSystemDesignButtonsViewModel getViewModel() { return mViewModel; }

}
