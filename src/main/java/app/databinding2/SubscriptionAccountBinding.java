/*
 * Declares the abstract binding for a subscription account layout. It holds final references to
 * the layout's buttons, texts, avatar, badge and divider, and leaves the three variable setters to
 * a subclass. inflate creates the layout through ViewDataBinding.inflateInternal by resource id.
 * The getters read the protected fields that hold the bound click handler and view models.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.AppResourceIds;
import app.ui.binding.AlertViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import ott.android.component.shared.viewmodels.PlaceholderViewModel;

import tv.tou.android.calnotor.viewmodels.SubscriptionConnectedAccountViewModel;

public abstract class SubscriptionAccountBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialTextView titleView;
    @NonNull
    public final MaterialTextView subtitleView;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final AlertViewModel badge;
    @NonNull
    public final View divider;

    /**
     * localFieldCount goes to the superclass as the number of observed fields. Each reference is
     * stored exactly as passed; note that badge is typed as AlertViewModel, not as a view.
     */
    protected SubscriptionAccountBinding(@Nullable final Object bindingComponent,
            @NonNull final View root, final int localFieldCount,
            @NonNull final MaterialButton primaryButton, @NonNull final MaterialTextView titleView,
            @NonNull final MaterialTextView subtitleView,
            @NonNull final MaterialButton secondaryButton,
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final CircleImageView avatarImage, @NonNull final TextView nameText,
            @NonNull final TextView statusText, @NonNull final AlertViewModel badge,
            @NonNull final View divider) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.secondaryButton = secondaryButton;
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.statusText = statusText;
        this.badge = badge;
        this.divider = divider;
    }

    /**
     * Uses DataBindingUtil.getDefaultComponent(), which is null unless a default component was
     * set, and delegates to the four-argument form.
     */
    @NonNull
    public static SubscriptionAccountBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SubscriptionAccountBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object bindingComponent) {
        // root and attachToRoot follow LayoutInflater rules. This class only declares the return
        // type; the concrete binding object comes from inflateInternal for
        // layoutSubscriptionAccount.
        return ViewDataBinding
                .inflateInternal(inflater, AppResourceIds.layoutSubscriptionAccount, root, attachToRoot,
                        bindingComponent);
    }

    /**
     * Each abstract setter is paired with a getter that returns the matching protected field
     * below. A getter gives null until something assigns that field.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
    public View.OnClickListener getClickHandler() { return mClickHandler; }

    public abstract void setConnectedAccountViewModel(
            @Nullable SubscriptionConnectedAccountViewModel connectedAccountViewModel);
    public SubscriptionConnectedAccountViewModel getConnectedAccountViewModel() { return mConnectedAccountViewModel; }

    public abstract void setStateViewModel(@Nullable PlaceholderViewModel stateViewModel);
    public PlaceholderViewModel getStateViewModel() { return mStateViewModel; }

    /**
     * These fields are protected so a subclass can store the bound values. All three start null.
     */
    @Nullable
    protected View.OnClickListener mClickHandler;
    @Nullable
    protected PlaceholderViewModel mStateViewModel;
    @Nullable
    protected SubscriptionConnectedAccountViewModel mConnectedAccountViewModel;
}
