/*
 * Holds the views of a settings screen together with a player console view model, for a concrete
 * binding to fill and update. The layout has a button and a spinner, start and end labels, and a
 * horizontal scroll view holding two buttons. It also has a guideline, five label and switch
 * pairs, a save button and a reset label. A subclass passes the views to the constructor in the
 * declared order, implements setViewModel and stores the model in mViewModel, which getViewModel
 * then returns.
 */
package app.video.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SettingsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final android.widget.Spinner spinner;
    @NonNull
    public final android.widget.TextView startLabel;
    @NonNull
    public final android.widget.TextView endLabel;
    @NonNull
    public final android.widget.HorizontalScrollView optionScroll;
    @NonNull
    public final android.widget.Button firstButton;
    @NonNull
    public final android.widget.Button secondButton;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final android.widget.TextView label1;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switch1;
    @NonNull
    public final android.widget.TextView label2;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switch2;
    @NonNull
    public final android.widget.TextView label3;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switch3;
    @NonNull
    public final android.widget.TextView label4;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switch4;
    @NonNull
    public final android.widget.TextView label5;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switch5;
    @NonNull
    public final android.widget.Button saveButton;
    @NonNull
    public final android.widget.TextView resetLabel;
    /**
     * Null until a subclass's setViewModel stores a model. Writing the views from it is left to
     * that subclass.
     */
    @Nullable
    protected video.console.ui.VideoPlayerConsoleViewModel mViewModel;

    /**
     * Each parameter is stored in the field of the same name, so a subclass must pass the views in
     * exactly this order, or two views of the same type, such as two switches, would be swapped
     * without any cast error.
     */
    protected SettingsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.Button button
        , android.widget.Spinner spinner
        , android.widget.TextView startLabel
        , android.widget.TextView endLabel
        , android.widget.HorizontalScrollView optionScroll
        , android.widget.Button firstButton
        , android.widget.Button secondButton
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.TextView label1
        , androidx.appcompat.widget.SwitchCompat switch1
        , android.widget.TextView label2
        , androidx.appcompat.widget.SwitchCompat switch2
        , android.widget.TextView label3
        , androidx.appcompat.widget.SwitchCompat switch3
        , android.widget.TextView label4
        , androidx.appcompat.widget.SwitchCompat switch4
        , android.widget.TextView label5
        , androidx.appcompat.widget.SwitchCompat switch5
        , android.widget.Button saveButton
        , android.widget.TextView resetLabel
    ) {
        // localFieldCount sets how many observed field slots ViewDataBinding reserves for the
        // subclass.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.spinner = spinner;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.optionScroll = optionScroll;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.guideline = guideline;
        this.label1 = label1;
        this.switch1 = switch1;
        this.label2 = label2;
        this.switch2 = switch2;
        this.label3 = label3;
        this.switch3 = switch3;
        this.label4 = label4;
        this.switch4 = switch4;
        this.label5 = label5;
        this.switch5 = switch5;
        this.saveButton = saveButton;
        this.resetLabel = resetLabel;
    }

    /**
     * Each subclass decides how a new model is stored and whether it triggers a rebind.
     */
    public abstract void setViewModel(@Nullable video.console.ui.VideoPlayerConsoleViewModel ViewModel);
    public video.console.ui.VideoPlayerConsoleViewModel getViewModel() { return mViewModel; }

}
