/*
 * Abstract base for a binding over three MaterialButtons. It holds their views together with two
 * nullable Boolean flags and three nullable click listeners. Subclasses implement the setters and
 * decide how each value reaches the views; this class only stores the three buttons passed to its
 * constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonPanelBinding extends ViewDataBinding {

    // views
    @NonNull
    public final MaterialButton firstButton;
    @NonNull
    public final MaterialButton secondButton;
    @NonNull
    public final MaterialButton thirdButton;
    // values
    @Nullable
    protected Boolean firstFlag;
    @Nullable
    protected Boolean secondFlag;
    // listeners
    @Nullable
    protected View.OnClickListener firstClickListener;
    @Nullable
    protected View.OnClickListener secondClickListener;
    @Nullable
    protected View.OnClickListener thirdClickListener;

    /**
     * Buttons are stored as given, in first, second, third order. _localFieldCount goes straight
     * to ViewDataBinding.
     */
    protected ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    public abstract void setFirstFlag(@Nullable Boolean firstFlag);

    public abstract void setSecondFlag(@Nullable Boolean secondFlag);

    public abstract void setFirstClickListener(@Nullable View.OnClickListener firstClickListener);

    public abstract void setSecondClickListener(@Nullable View.OnClickListener secondClickListener);

    public abstract void setThirdClickListener(@Nullable View.OnClickListener thirdClickListener);
}
