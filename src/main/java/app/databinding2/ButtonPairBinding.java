/*
 * Keeps the views of a two-button layout with an included event-info binding, plus two text
 * variables and two model variables. A generated subclass fills these through the abstract
 * setters. The protected bindable fields have no getters, so only subclasses and this package can
 * read them.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.LiveEventInfoUIState;
import app.feed.LiveEventPlayUIState;

public abstract class ButtonPairBinding extends ViewDataBinding {
    @NonNull
    public final LiveEventInfoBinding2 eventInfo;
    @Bindable
    protected String firstText;
    @Bindable
    protected LiveEventInfoUIState firstModel;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @Bindable
    protected String secondText;
    @Bindable
    protected LiveEventPlayUIState secondModel;

    /**
     * The included eventInfo binding arrives already built, so this class only stores the
     * reference; the text and model fields stay null until their setters run.
     */
    protected ButtonPairBinding(Object _bindingComponent, View _root, int _localFieldCount, LiveEventInfoBinding2 eventInfo2, Button primaryButton2, Button secondaryButton2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventInfo = eventInfo2;
        this.primaryButton = primaryButton2;
        this.secondaryButton = secondaryButton2;
    }

    public abstract void setFirstText(@Nullable String str);

    public abstract void setSecondText(@Nullable String str);

    public abstract void setFirstModel(@Nullable LiveEventInfoUIState liveEventInfoUIState);

    public abstract void setSecondModel(@Nullable LiveEventPlayUIState liveEventPlayUIState);
}
