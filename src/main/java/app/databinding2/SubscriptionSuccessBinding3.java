/*
 * Abstract data-binding holder for the LayoutIds.subscriptionSuccess layout, exposing a
 * MaterialButton and two MaterialTextViews. It carries a SubscriptionSuccessViewModel variable.
 * The setter is abstract, and the getter reads a protected field that is null until set. The
 * inflate overloads end in ViewDataBinding.inflateInternal, and the three-argument form passes the
 * default DataBindingComponent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import resources.LayoutIds;
import tv.tou.android.calnotor.viewmodels.SubscriptionSuccessViewModel;

public abstract class SubscriptionSuccessBinding3 extends ViewDataBinding {

    public final MaterialButton button;

    public final MaterialTextView subtitleText;

    public final MaterialTextView titleText;

    protected SubscriptionSuccessViewModel viewModel;

    /**
     * Title comes before subtitle here, so a subclass passing them in reverse would swap the two
     * fields.
     */
    protected SubscriptionSuccessBinding3(Object obj, View view, int i, MaterialButton materialButton, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        super(obj, view, i);
        this.button = materialButton;
        this.titleText = materialTextView;
        this.subtitleText = materialTextView2;
    }

    /**
     * z is the attach-to-parent flag for viewGroup.
     */
    public static SubscriptionSuccessBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscriptionSuccessBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (SubscriptionSuccessBinding3) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.subscriptionSuccess, viewGroup, z, obj);
    }

    public abstract void setViewModel(SubscriptionSuccessViewModel subscriptionSuccessViewModel);
    public SubscriptionSuccessViewModel getViewModel() { return viewModel; }
}
