/*
 * Abstract binding base for a row that holds an air-date text, an action button, a subtitle text
 * and the ChannelCard they show. A concrete subclass passes the three views to the constructor and
 * implements setViewModel. getViewModel only returns whatever that setter last stored in
 * viewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.feed.ChannelCard;

public abstract class ActionPromptBinding extends ViewDataBinding {

    @NonNull
    public final TextView airDateText;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView subtitleText;

    protected ChannelCard viewModel;

    protected ActionPromptBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView airDateText,
                                  Button actionButton, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.airDateText = airDateText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(@Nullable ChannelCard viewModel);
    public ChannelCard getViewModel() { return viewModel; }

}
