/*
 * Holds the views of the connected-account screen: guidelines and a barrier for positioning, an
 * avatar image, name and email texts, confirm and underline buttons, an error text, a loading
 * container, an app bar object and an alert. These sit alongside coordinator, content layout and
 * scroll view containers. The constructor only stores these references. The listener and view
 * model fields are never set in this class.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.AlertViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import ott.android.component.shared.ui.button.UnderlineButton;
import ott.android.component.shared.viewmodels.PlaceholderViewModel;

import tv.tou.android.calnotor.viewmodels.SubscriptionConnectedAccountViewModel;

public abstract class SubscriptionConnectedAccountBinding extends ViewDataBinding {
    /**
     * These three m-prefixed listener fields sit beside three unprefixed listener fields further
     * down; this class neither reads nor writes any of the six.
     */
    protected View.OnClickListener mCancelClickListener;
    protected View.OnClickListener mConfirmClickListener;
    protected View.OnClickListener mDismissClickListener;


    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final UnderlineButton accountButton;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final Guideline endGuideline;

    /**
     * Declared as an AlertViewModel, yet filled from the constructor slot named header alongside
     * the views.
     */
    @NonNull
    public final AlertViewModel auxiliaryAlert;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView userEmailText;

    @NonNull
    public final FrameLayout loadingContainer;

    /**
     * Holds a ToolbarBinding3 object rather than a view, passed in the constructor slot named
     * content.
     */
    @NonNull
    public final ToolbarBinding3 appBar;

    @NonNull
    public final TextView title;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final TextView errorText;

    protected View.OnClickListener firstClickListener;
    protected View.OnClickListener secondClickListener;
    protected View.OnClickListener thirdClickListener;
    protected PlaceholderViewModel accountViewModel;
    protected SubscriptionConnectedAccountViewModel connectedAccountViewModel;

    /**
     * Parameter names do not match field names: frame becomes loadingContainer, header becomes
     * auxiliaryAlert, content becomes appBar, underlineButton becomes accountButton, button
     * becomes confirmButton, description becomes userNameText, container becomes contentLayout,
     * status becomes userEmailText and avatar becomes avatarImage. Subclasses must pass the views
     * in this parameter order, which differs from the field order.
     */
    protected SubscriptionConnectedAccountBinding(Object bindingComponent, View root, int localFieldCount,
                                                  Guideline bottomGuideline, FrameLayout frame, Guideline endGuideline,
                                                  AlertViewModel header, ToolbarBinding3 content, Barrier barrier,
                                                  UnderlineButton underlineButton, Button button, CoordinatorLayout coordinator,
                                                  TextView description, ConstraintLayout container, TextView errorText,
                                                  TextView status, CircleImageView avatar, NestedScrollView scrollView,
                                                  TextView title, Guideline startGuideline) {
        super(bindingComponent, root, localFieldCount);
        this.bottomGuideline = bottomGuideline;
        this.loadingContainer = frame;
        this.endGuideline = endGuideline;
        this.auxiliaryAlert = header;
        this.appBar = content;
        this.barrier = barrier;
        this.accountButton = underlineButton;
        this.confirmButton = button;
        this.coordinator = coordinator;
        this.userNameText = description;
        this.contentLayout = container;
        this.errorText = errorText;
        this.userEmailText = status;
        this.avatarImage = avatar;
        this.scrollView = scrollView;
        this.title = title;
        this.startGuideline = startGuideline;
    }
}
