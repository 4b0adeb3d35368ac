/*
 * Abstract binding holding three buttons and a ChannelCard view model; setViewModel is left to
 * subclasses and getViewModel returns the protected mViewModel field as it stands.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.feed.ChannelCard;

public abstract class ThreeButtonBinding extends ViewDataBinding{
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;


    protected ThreeButtonBinding(Object component, View root, int localFieldCount, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton tertiaryButton) {
        super(component, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
    }
    /**
     * Null until assigned; getViewModel returns it directly.
     */
    protected ChannelCard mViewModel;

    public abstract void setViewModel(ChannelCard viewModel);
    public ChannelCard getViewModel() { return mViewModel; }

}
