/*
 * Holds public references to four underline buttons, a drop-down button and a text view, plus the
 * EasterEggSystemDesignButtonsViewModel slot. SystemDesignUnderlineBinding maps its view tree and
 * passes the six views through the protected constructor in parameter order. It then implements
 * setViewModel to store the model and schedule a rebind.
 */
package easteregg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ott.android.component.shared.ui.button.UnderlineButton;
import ott.android.component.shared.views.widgets.DropDownButton;
import ott.android.feature.easteregg.systemdesign.buttons.EasterEggSystemDesignButtonsViewModel;

@SuppressWarnings("unchecked")
public abstract class SystemDesignUnderlineBaseBinding extends ViewDataBinding {

    @NonNull
    public final UnderlineButton underlineButtonFirst;
    @NonNull
    public final UnderlineButton underlineButtonSecond;
    @NonNull
    public final UnderlineButton underlineButtonThird;
    @NonNull
    public final UnderlineButton underlineButtonFourth;
    @NonNull
    public final DropDownButton dropDownButton;
    @NonNull
    public final TextView textView;
    // variables
    protected EasterEggSystemDesignButtonsViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed objects the subclass tracks;
     * SystemDesignUnderlineBinding passes 1 for its buttons-enabled LiveData.
     */
    protected SystemDesignUnderlineBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UnderlineButton underlineButtonFirst
        , UnderlineButton underlineButtonSecond
        , UnderlineButton underlineButtonThird
        , UnderlineButton underlineButtonFourth
        , DropDownButton dropDownButton
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.underlineButtonFirst = underlineButtonFirst;
        this.underlineButtonSecond = underlineButtonSecond;
        this.underlineButtonThird = underlineButtonThird;
        this.underlineButtonFourth = underlineButtonFourth;
        this.dropDownButton = dropDownButton;
        this.textView = textView;
    }

    /**
     * Implementations store the model in mViewModel, which stays null until then; bind passes read
     * it from there.
     */
    public abstract void setViewModel(@Nullable EasterEggSystemDesignButtonsViewModel ViewModel);
    public EasterEggSystemDesignButtonsViewModel getViewModel() { return mViewModel; }

}
